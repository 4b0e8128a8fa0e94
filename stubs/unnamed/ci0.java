// Stand-in: the easing factory Easings calls (ci0.B) and the curves it passes (ag0, kinds 11 to 13), from a library
// whose code is not in the tree; nothing in the tree uses the easings. The tree does not show the curves' shapes nor
// what B's value changes, so a plain stand-in: every kind is the linear curve, and B hands the curve back.
package unnamed;

import androidx.compose.animation.core.Easing;

public final class ci0 {
    private ci0() {
    }

    public static Easing B(float value, ag0 curve, int defaults) {
        return curve;
    }
}

final class ag0 implements Easing {
    final byte kind;

    ag0(byte kind) {
        this.kind = kind;
    }

    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
