/*
 * Holds one shared Easing that EasingFactory.create builds from a scale, an EasingCurve and an
 * int; class initialisation also makes two more create calls.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public abstract class Easings {
    public static final Easing defaultEasing = EasingFactory.create(
            (float) 1.0,
            new EasingCurve((byte) 11),
            14
    );

    static {
        EasingFactory.create(
                (float) 2.0,
                new EasingCurve((byte) 12),
                14
        );
        EasingFactory.create(
                (float) 1.0,
                new EasingCurve((byte) 13),
                12
        );

    }
}
