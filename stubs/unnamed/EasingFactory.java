// Stand-in: the easing factory Easings calls (EasingFactory.create) and the curves it passes (EasingCurve, kinds 11 to 13), from a library
// whose code is not in the tree; nothing in the tree uses the easings. The tree does not show the curves' shapes nor
// what the value changes, so a plain stand-in: every kind is the linear curve, and create hands the curve back.
package unnamed;

import androidx.compose.animation.core.Easing;

public final class EasingFactory {
    private EasingFactory() {
    }

    public static Easing create(float value, EasingCurve curve, int defaults) {
        return curve;
    }
}

final class EasingCurve implements Easing {
    final byte kind;

    EasingCurve(byte kind) {
        this.kind = kind;
    }

    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
