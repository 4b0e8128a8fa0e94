/*
 * A single class whose kind byte makes each instance act as one of several small policies: an
 * equality check, sRGB-style color transfer curves, a fixed toString name, a store reset and an
 * accepts test that always answers false. The static instances each fix one kind, and every method
 * switches on that byte. Static helpers sample a curve from cubic Bézier pairs into a list of
 * points, and can turn such a list into a mesh swept around the vertical axis. Each mesh holds
 * positions, normals, texture coordinates and triangle indices.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeStrategy
        implements ValuePolicy, ResetPolicy, ColorTransfer, InverseColorTransfer, TextTransform, AlignmentAnchor, MergePolicy, ChangePolicy, EqualityCheck {
    public static final CompositeStrategy Strategy0 = new CompositeStrategy((byte)0);
    public static final CompositeStrategy Strategy1 = new CompositeStrategy((byte)1);
    public static final CompositeStrategy Strategy2 = new CompositeStrategy((byte)2);
    public static final CompositeStrategy Strategy3 = new CompositeStrategy((byte)3);
    public static final CompositeStrategy Strategy4 = new CompositeStrategy((byte)4);
    public static final CompositeStrategy NeverEqualPolicy = new CompositeStrategy((byte)5);
    public static final CompositeStrategy Strategy6 = new CompositeStrategy((byte)6);
    public static final CompositeStrategy Strategy7 = new CompositeStrategy((byte)7);
    public static final ModeStrategy Strategy8 = new ModeStrategy((byte)1);
    public static final ModeStrategy Strategy9    = new ModeStrategy((byte)0);
    public static final CompositeStrategy Strategy10 = new CompositeStrategy((byte)9);
    public static final CompositeStrategy Strategy11 = new CompositeStrategy((byte)10);
    public static final CompositeStrategy Strategy12 = new CompositeStrategy((byte)11);
    public static final CompositeStrategy Strategy13 = new CompositeStrategy((byte)12);
    public static final CompositeStrategy Strategy14 = new CompositeStrategy((byte)13);
    public static final CompositeStrategy Strategy15 = new CompositeStrategy((byte)14);
    public static final CompositeStrategy Strategy16 = new CompositeStrategy((byte)15);
    public static final CompositeStrategy Strategy17 = new CompositeStrategy((byte)16);
    public static final CompositeStrategy Strategy18 = new CompositeStrategy((byte)17);
    public static final CompositeStrategy Strategy19 = new CompositeStrategy((byte)18);
    public static final CompositeStrategy Strategy20 = new CompositeStrategy((byte)19);
    public static final CompositeStrategy Strategy21 = new CompositeStrategy((byte)20);
    public static final CompositeStrategy Strategy22 = new CompositeStrategy((byte)21);
    public static final CompositeStrategy Strategy23 = new CompositeStrategy((byte)22);
    public static final CompositeStrategy Strategy24 = new CompositeStrategy((byte)23);
    public static final CompositeStrategy Strategy25 = new CompositeStrategy((byte)24);
    public static final CurveStrategy CurveA      = new CurveStrategy((byte)0);
    public static final CurveStrategy CurveB      = new CurveStrategy((byte)1);
    public static final CurveStrategy CurveC      = new CurveStrategy((byte)2);
    public static final CurveStrategy CurveD      = new CurveStrategy((byte)3);
    public static final CurveStrategy CurveE      = new CurveStrategy((byte)4);
    public static final CompositeStrategy Strategy27 = new CompositeStrategy((byte)27);
    public static final CompositeStrategy Strategy28 = new CompositeStrategy((byte)28);
    public static final CompositeStrategy Strategy29 = new CompositeStrategy((byte)29);
    public final byte kind;

    public CompositeStrategy(final byte b) {
        this.kind = b;
    }

    /**
     * Evaluates a one-dimensional cubic Bézier with control values n to n4 at parameter n5, using
     * the Bernstein form. For example, control values 0, 0, 1, 1 at t = 0.5 give 0 + 0 + 0.375 +
     * 0.125 = 0.5.
     */
    public static float cubicBezier(final float n, final float n2, final float n3, final float n4, final float n5) {
        final float n6 = 1.0f - n5;
        final float n7 = 3.0f * n6;
        return n5 * n5 * n5 * n4 + (n7 * n5 * n5 * n3 + (n6 * n7 * n5 * n2 + n6 * n6 * n6 * n));
    }

    /**
     * Each point (x, y) in the list becomes a ring of n+1 vertices swept around the vertical axis,
     * and vertex (i, l) is stored at index i*(n+1)+l. The angle for each vertex comes from
     * Easing.scaleAbout applied to a, a2 and the fraction l/n.
     */
    public static Mesh buildStrokeMesh(final List list, final int n, final float a, final float a2, final float b, final PointTransform pointTransform) {
        final int size = list.size();
        // Positions and normals take three floats per vertex and texture coordinates take two, so
        // each array holds size*(n+1) vertices.
        final int n2 = n + 1;
        final float[] array = new float[3 * (size * n2)];
        final float[] array2 = new float[3 * (size * n2)];
        final float[] array3 = new float[size * n2 * 2];
        for (int i = 0; i < size; ++i) {
            // The tangent is a difference between the neighbouring points, clamped at the ends;
            // the first point, for example, uses points 0 and 1.
            final FloatPair gradientStop = (FloatPair) list.get(Math.max(0, i - 1));
            final FloatPair gradientStop2 = (FloatPair) list.get(Math.min(size - 1, i + 1));
            final float n3 = ((Number) gradientStop2.first).floatValue() - ((Number) gradientStop.first).floatValue();
            final float n4 = ((Number) gradientStop2.second).floatValue() - ((Number) gradientStop.second).floatValue();
            // A tiny floor on the length prevents division by zero when the neighbours coincide,
            // as they do in a one-point list.
            float hypot = (float)Math.hypot(n3, n4);
            if (hypot < 1.0E-6f) {
                hypot = 1.0E-6f;
            }
            // Rotating the unit tangent (dx, dy) gives the profile normal (dy, -dx).
            final float n5 = n4 / hypot;
            final float n6 = -(n3 / hypot);
            final FloatPair gradientStop3 = (FloatPair) list.get(i);
            final float j = ((Number) gradientStop3.first).floatValue();
            final float k = ((Number) gradientStop3.second).floatValue();
            // When n is negative, no ring vertices are written.
            if (n < 0) {
                continue;
            }
            for (int l = 0; l <= n; ++l) {
                final float n7 = l / (float)n;
                final double c = Easing.scaleAbout(a2, a, n7, a);
                final float n8 = (float)Math.sin(c);
                final float n9 = (float)Math.cos(c);
                final int n10 = i * n2 + l;
                // The point is pushed out along its normal by b to give the ring radius and
                // height; b is 0 when called through the defaults helper.
                final float n11 = j + n5 * b;
                final float n12 = k + n6 * b;
                final int n13 = n10 * 3;
                array[n13] = n11 * n8;
                array[n13 + 1] = n12;
                array[n13 + 2] = n11 * n9;
                array2[n13] = n8 * n5;
                array2[n13 + 1] = n6;
                array2[n13 + 2] = n9 * n5;
                // Texture coordinates come from the caller's transform, which receives the
                // position plus the fraction along the list, i/(size-1), and the fraction around
                // the ring, l/n.
                final FloatPair gradientStop4 = (FloatPair) pointTransform.transform(array[n13], array[n13 + 1], array[n13 + 2], i / (size - 1.0f), n7);
                final int n14 = n10 * 2;
                array3[n14] = ((Number) gradientStop4.first).floatValue();
                array3[n14 + 1] = ((Number) gradientStop4.second).floatValue();
            }
        }
        // Each quad between ring i and ring i+1 at column l becomes two triangles: (v, v+1, w) and
        // (w, v+1, w+1), where w = v+n+1. With n = 4, for example, the first six indices are 0, 1,
        // 5, 5, 1, 6.
        final int[] array4 = new int[(size - 1) * n * 6];
        int n15 = 0;
        for (int n16 = 0; n16 < size - 1; ++n16) {
            for (int n17 = 0; n17 < n; ++n17) {
                final int n18 = n16 * n2 + n17;
                final int n19 = n18 + n2;
                array4[n15] = n18;
                array4[n15 + 1] = n18 + 1;
                array4[n15 + 2] = n19;
                array4[n15 + 3] = n19;
                array4[n15 + 4] = n18 + 1;
                array4[n15 + 5] = n19 + 1;
                n15 += 6;
            }
        }
        return new Mesh(array, array2, array3, array4);
    }

    /**
     * Mask bit 0x4 replaces the first angle argument with 0, and bit 0x8 replaces the second with
     * 2π (6.2831855). The offset b is always 0.
     */
    public static Mesh buildStrokeMeshDefaults(final List list, final int n, final float n2, final float n3, final PointTransform pointTransform, final int n4) {
        float n7;
        if ((n4 & 0x4) != 0x0) {
            n7 = 0.0f;
        }
        else {
            n7 = n2;
        }
        float n8 = n3;
        if ((n4 & 0x8) != 0x0) {
            n8 = 6.2831855f;
        }
        return buildStrokeMesh(list, n, n7, n8, 0.0f, pointTransform);
    }

    /**
     * Returns an empty list when n is negative. For n of 1 or more it returns 2n+1 points: n+1
     * samples of the first Bézier pair for t from 0 to 1, then n samples of the second pair from t
     * = 1/n. The second pair skips t = 0 because its start, (0.98, 0.774), is where the first pair
     * ends.
     */
    public static ArrayList buildSamplePoints(final int n) {
        final ArrayList<FloatPair> list = new ArrayList<FloatPair>();
        if (n < 0) {
            return list;
        }
        int i = 0;
        int n2;
        do {
            n2 = i + 1;
            final float n3 = i / (float)n;
            list.add(
                    new FloatPair(
                            cubicBezier(0.0f, 0.6664f, 0.98f, 0.98f, n3),
                            cubicBezier(0.0f, 0.0f, 0.172f, 0.774f, n3)));
            i = n2;
        } while (n2 <= n);
        int n4;
        for (int j = 1; j <= n; j = n4) {
            n4 = j + 1;
            final float n5 = j / (float)n;
            list.add(
                    new FloatPair(
                            cubicBezier(0.98f, 0.98f, 0.5292f, 0.0f, n5),
                            cubicBezier(0.774f, 1.4104f, 1.72f, 1.72f, n5)));
        }
        return list;
    }

    @Override
    public boolean areEquivalent(final Object o, final Object o2) {
        // Kind 16 compares references, kind 5 never reports two values as equal, and every other
        // kind uses null-safe equals.
        switch (kind) {
            default: {
                return Intrinsics.areEqual(o, o2);
            }
            case 16: {
                return o == o2;
            }
            case 5: {
                return false;
            }
        }
    }

    @Override
    public void reset(final ClearableStore store) {
        // Every kind resets by clearing the store.
        store.clear();
    }

    @Override
    public float toLinear(final float n) {
        // The default kind divides by 12.92 up to 0.04045 and otherwise applies MathUtil.pow to
        // (n+0.055)/1.055 with 2.4; for example, 0.02 maps to about 0.00155. Kind 14 is the
        // identity. Kind 15 divides by 16 below 0.031248 and uses exponent 1.8 above it.
        switch (kind) {
            default: {
                return (float) ((n <= 0.04045) ? (n / 12.92) : MathUtil.pow((n + 0.055) / 1.055, 2.4));
            }
            case 14: {
                return n;
            }
            case 15: {
                return (float) ((n < 0.031248) ? (n / 16.0) : MathUtil.pow(n, 1.8));
            }
        }
    }

    @Override
    public float fromLinear(final float n) {
        // Mirrors toLinear for each kind. The default multiplies by 12.92 up to 0.0031308, so
        // 0.001 becomes 0.01292, and above that it computes 1.055*pow(n, 1/2.4) - 0.055. Kind 15
        // multiplies by 16 below 0.001953 and uses exponent 1/1.8 above it.
        switch (kind) {
            default: {
                return (float) ((n <= 0.0031308) ? (n * 12.92) : (MathUtil.pow(n, 0.4166666666666667) * 1.055 - 0.055));
            }
            case 14: {
                return n;
            }
            case 15: {
                return (float) ((n < 0.001953) ? (n * 16.0) : MathUtil.pow(n, 0.5555555555555556));
            }
        }
    }

    @Override
    public boolean accepts(final Object o, final Object o2) {
        // Answers false for every pair and every kind.
        return false;
    }

    @Override
    public String toString() {
        // Only kinds 5, 16, 27, 28 and 29 have fixed names; every other kind falls back to
        // Object.toString.
        switch (kind) {
            default: {
                return super.toString();
            }
            case 27: {
                return "SingleLineCodepointTransformation";
            }
            case 16: {
                return "ReferentialEqualityPolicy";
            }
            case 5: {
                return "NeverEqualPolicy";
            }
            case 29: {
                return "StructuralEqualityPolicy";
            }
            case 28: {
                return "Start";
            }
        }
    }
}
