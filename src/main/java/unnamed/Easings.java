package unnamed;

import androidx.compose.animation.core.Easing;

public abstract class Easings {
    /**
     * Built once when the class initializes and shared by all users.
     */
    public static final Easing defaultEasing = ci0.B(
            (float) 1.0,
            new ag0((byte) 11),
            14
    );

    static {
        ci0.B(
                (float) 2.0,
                new ag0((byte) 12),
                14
        );
        ci0.B(
                (float) 1.0,
                new ag0((byte) 13),
                12
        );

    }
}
