/*
 * Holds helper tables and routines for a Gaussian blur that varies in strength along an axis. The
 * CPU routine turns a normalized Gaussian into paired linear-sampling taps. The shader builder
 * generates AGSL source once per tap count and mask flag, then stores it in ShaderCache. It
 * fetches a holder from ShaderFactory by key, sets the uniforms, and wraps the result as a
 * RenderEffect. The small float helpers derive radii from PROG_SHARP_THRESHOLDS.
 */
package unnamed;

import android.graphics.RenderEffect;

public abstract class GaussianBlur {
    /**
     * An 8 × 5 name table: one row per level 0–7 and one column per distance 1 << step, that is 1,
     * 2, 4, 8 and 16.
     */
    public static final String[][] PROG_SHARP_T4;
    public static final String[][] PROG_SHARP_T8;
    /**
     * scaledRadius subtracts the entry at thresholdIndex, and maxSharpRadius reads the last entry.
     */
    public static final float[] PROG_SHARP_THRESHOLDS;
    public static final float[] RADIUS_TABLE;

    static {
        String[][] horizontalNames = new String[8][];
        for (int level = 0; level < 8; level++) {
            String[] names = new String[5];
            for (int step = 0; step < 5; step++) {
                names[step] = TextConcat.joinParts("LMGauss", level, "_H_d", 1 << step);
            }
            horizontalNames[level] = names;
        }
        PROG_SHARP_T4 = horizontalNames;
        String[][] verticalNames = new String[8][];
        for (int level = 0; level < 8; level++) {
            String[] names = new String[5];
            for (int step = 0; step < 5; step++) {
                names[step] = TextConcat.joinParts("LMGauss", level, "_V_d", 1 << step);
            }
            verticalNames[level] = names;
        }
        PROG_SHARP_T8 = verticalNames;
        PROG_SHARP_THRESHOLDS = new float[]{0.0f, 3.0265f, 7.5625f, 9.0f, 202.696f};
        RADIUS_TABLE = new float[]{3.5496478f, 9.5f, 20.0f, 44.10215f};
    }

    // Builds a normalized 14-tap Gaussian and merges adjacent taps into pairs
    // sampled at their weighted offset; returns the number of pairs written.
    public static final int computeGaussianKernel(float variance, double[] weights, float[] offsets, float[] pairWeights) {
        int index = 0;
        // A variance at or below 0.25 returns 0 pairs and leaves all three arrays untouched.
        if (variance <= 0.25f) {
            return 0;
        }
        double var = variance;
        // Fills 14 one-sided taps with exp(−d² / (2·variance)), so weights must hold at least 14
        // entries.
        for (int tap = 0; tap < 14; tap++) {
            double distance = tap;
            weights[tap] = Math.exp(-0.5d * distance * distance / var);
        }
        double sum = weights[0];
        int pairIndex = 1;
        // Taps 1–13 count twice because the kernel is mirrored, so after division the two-sided
        // kernel sums to 1. With variance 1 the sum is about 2.5066, giving w0 ≈ 0.399, w1 ≈ 0.242
        // and w2 ≈ 0.054.
        for (int tap = 1; tap < 14; tap++) {
            sum += weights[tap] * 2.0d;
        }
        for (int tap = 0; tap < 14; tap++) {
            weights[tap] /= sum;
        }
        double halfCenter = weights[0] * 0.5d;
        double firstWeight = weights[1];
        // The first pair merges half the center tap with tap 1; offsets[0] is the fraction toward
        // tap 1. Variance 1 gives 0.242 / 0.4415 ≈ 0.548.
        double firstPair = halfCenter + firstWeight;
        int count;
        if (firstPair > 1e-06d) {
            offsets[0] = (float) (firstWeight / firstPair);
            count = 1;
        } else {
            count = 0;
        }
        int tap = 2;
        // Pairs taps (2,3), (4,5) and so on until 7 pairs are written, 14 taps are used, or a pair
        // weighs under 0.002. break skips count++, so the dropped pair is not counted; with
        // variance 1, tap 4 already ends it, leaving count 2.
        for (; tap < 14 && count < 7; count++, tap += 2) {
            double weightA = weights[tap];
            int next = tap + 1;
            double weightB;
            if (next < 14) {
                weightB = weights[next];
            } else {
                weightB = 0.0d;
            }
            double pairWeight = weightA + weightB;
            if (pairWeight < 0.002d) {
                break;
            }
            // The weight-averaged position lets one interpolated sample reproduce both taps:
            // (0.0044·3 + 0.054·2) / 0.0584 ≈ 2.08 for variance 1.
            offsets[count] = (float) ((weightB * next + weightA * tap) / pairWeight);
            pairWeights[count] = (float) pairWeight;
        }
        float outerSum = 0.0f;
        for (; pairIndex < count; pairIndex++) {
            outerSum += pairWeights[pairIndex];
        }
        float centerWeight = 0.5f - outerSum;
        // Makes the pair weights sum to 0.5, clamped at 0. For variance 1 this is 0.5 − 0.0584 ≈
        // 0.4416, which matches the first-pair weight.
        pairWeights[0] = centerWeight < 0.0f ? 0.0f : centerWeight;
        for (; index < count; index++) {
            float weight = pairWeights[index];
            // Any weight that is zero or negative, or 1 or more, is zeroed.
            if (weight <= 0.0f || weight >= 1.0f) {
                pairWeights[index] = 0.0f;
            }
        }
        return count;
    }

    public static final RenderEffect buildProgSharpShader(ShaderFactory factory, float width, float height, float axisX,
            float axisY, float bandStart, FloatHolder bandEnd, float maskStart, float maskOffset, FloatHolder maskEnd,
            float maskCurve, String name, float maxRadius, float stepX, float stepY, boolean masked) {
        String[] entries = ShaderCache.entries;
        // Rounds ceil(maxRadius) up to a multiple of 4, then clamps it to 4–24; for example, 9.2
        // gives (10 + 3) / 4 · 4 = 12.
        int maxTap = Ranges.clamp(((int) (float) Math.ceil(maxRadius) + 3) / 4 * 4, 4, 24);
        String empty = "";
        // The key carries name, tap count and mask flag, so each variant gets its own cached
        // holder.
        String key = "ProgSharpLoop_" + name + "_t" + maxTap + (masked ? "_m" : "");
        String[] sources;
        if (masked) {
            sources = ShaderCache.maskedSources;
        } else {
            sources = ShaderCache.plainSources;
        }
        // The cache arrays are indexed directly by maxTap (up to 24); a slot is generated once and
        // stored below.
        String source = sources[maxTap];
        if (source == null) {
            // maxTap is always a multiple of 4, so this check cannot fire for values produced
            // above.
            if (maxTap % 2 != 0) {
                CoroutineGuard.fail("maxTap must be even for pair merging");
                return null;
            }
            String maskUniforms = masked ? "\n    uniform float2 in_maskBand;\n    uniform float in_maskCurve;\n" : empty;
            String maskCode = masked
                    ? "\n        float mraw = clamp((p - in_maskBand.x) / (in_maskBand.y - in_maskBand.x), 0.0, 1.0);\n        mraw = pow(mraw * mraw * (3.0 - 2.0 * mraw), in_maskCurve);\n        float mw = clamp(mraw * 3.0 - 2.0, 0.0, 1.0);\n        mw = mw * mw * (3.0 - 2.0 * mw);\n        if (mw <= 0.0) {\n            return half4(0.0);\n        }\n"
                    : "        float mw = 1.0;";
            // In the generated shader, p = dot(xy, in_gradAxis) maps through in_gradBand to
            // intensity = 1 − smoothstep^curve, and radius = maxRadius × intensity. A zero radius
            // returns a single sample. Otherwise pairCount pairs at taps 2j+1 and 2j+2 use sigma
            // radius·0.5 + 0.5, each tap fading by clamp(radius − tap + 1). The output is
            // unpremultiplied when alpha exceeds 0.0039 and scaled by mw. The mask's second
            // smoothstep over mraw·3 − 2 leaves only the top third of the mask band nonzero.
            int pairCount = maxTap / 2;
            source = TextConcat.joinAround(PrimitiveHasher.concat("\n    uniform shader child;\n    uniform float2 in_maxCoord;\n    uniform float2 in_step;\n    uniform float in_maxRadius;\n    uniform float2 in_gradAxis;\n    uniform float2 in_gradBand;\n    uniform float in_curve;\n    uniform float in_noise;\n",
                    maskUniforms,
                    "\n    float progRand(float2 co) {\n        return fract(sin(dot(co, float2(12.9898, 78.233))) * 43758.5453);\n    }\n\n    half4 main(float2 xy) {\n        float p = dot(xy, in_gradAxis);\n",
                    maskCode,
                    "\n        float raw = clamp((p - in_gradBand.x) / (in_gradBand.y - in_gradBand.x), 0.0, 1.0);\n        float intensity = 1.0 - pow(raw * raw * (3.0 - 2.0 * raw), in_curve);\n        float radius = in_maxRadius * intensity;\n        if (radius <= 0.0) {\n            half4 s = child.eval(clamp(xy, float2(0.5), in_maxCoord));\n            if (s.a > 0.0039) {\n                return half4(s.rgb / s.a, 1.0) * half(mw);\n            }\n            return s * half(mw);\n        }\n        float inv2s2 = -1.0 / (2.0 * (radius * 0.5 + 0.5) * (radius * 0.5 + 0.5));\n        float2 jitter = ((progRand(xy) - 0.5) * in_noise) * in_step;\n        half4 color = child.eval(clamp(xy + jitter, float2(0.5), in_maxCoord));\n        float total = 1.0;\n        for (int j = 0; j < "),
                    pairCount,
                    "; j++) {\n            float a = float(2 * j + 1);\n            float ra = clamp(radius - a + 1.0, 0.0, 1.0);\n            if (ra <= 0.0) continue;\n            float b = a + 1.0;\n            float wa = exp(a * a * inv2s2) * ra;\n            float wb = exp(b * b * inv2s2) * clamp(radius - b + 1.0, 0.0, 1.0);\n            float wsum = wa + wb;\n            float2 o = ((a * wa + b * wb) / wsum) * in_step;\n            color += (child.eval(clamp(xy + o + jitter, float2(0.5), in_maxCoord)) +\n                child.eval(clamp(xy - o + jitter, float2(0.5), in_maxCoord))) * half(wsum);\n            total += 2.0 * wsum;\n        }\n        color = color / half(max(total, 0.0001));\n        if (color.a > 0.0039) {\n            return half4(color.rgb / color.a, 1.0) * half(mw);\n        }\n        return color * half(mw);\n    }\n");
            sources[maxTap] = source;
        }
        ShaderHolder holder = factory.getOrCreate(key, source);
        holder.getClass();
        // Keeps every sample half a pixel inside the edges.
        holder.shader.setFloatUniform("in_maxCoord", width - 0.5f, height - 0.5f);
        holder.shader.setFloatUniform("in_step", stepX, stepY);
        holder.shader.setFloatUniform("in_maxRadius", maxRadius);
        holder.shader.setFloatUniform("in_gradAxis", axisX, axisY);
        float bandEndValue = bandEnd.value;
        holder.shader.setFloatUniform("in_gradBand", bandStart, bandEndValue);
        // A fixed curve of 1 and zero noise make the intensity a plain 1 − smoothstep and the
        // jitter zero.
        holder.shader.setFloatUniform("in_curve", 1.0f);
        holder.shader.setFloatUniform("in_noise", 0.0f);
        if (masked) {
            // Both mask-band ends are shifted by the same maskOffset.
            float maskEndValue = maskEnd.value - maskOffset;
            holder.shader.setFloatUniform("in_maskBand", maskStart - maskOffset, maskEndValue);
            holder.shader.setFloatUniform("in_maskCurve", maskCurve);
        }
        return ShaderHolder.toEffect(holder, "child");
    }

    /**
     * Returns sqrt(((radius·scale)² − threshold) / divisor²). Radius 4, scale 1, index 1 and
     * divisor 2 give sqrt(12.9735 / 4) ≈ 1.80; a squared value of 0.01 or less returns 0.
     */
    public static final float scaledRadius(float radius, float scale, int thresholdIndex, int divisor) {
        float scaled = radius * scale;
        if (scaled <= 0.0f) {
            return 0.0f;
        }
        float squared = (scaled * scaled - PROG_SHARP_THRESHOLDS[thresholdIndex]) / (divisor * divisor);
        if (squared > 0.01f) {
            return (float) Math.sqrt(squared);
        }
        return 0.0f;
    }

    public static final float maxSharpRadius() {
        // With the table shown, sqrt(202.696) ≈ 14.24, so 2·14.24 − 1 ≈ 27.47, which is clamped to
        // 24.
        return Ranges.clamp(((float) Math.sqrt(Math.max(0.0f, PROG_SHARP_THRESHOLDS[PROG_SHARP_THRESHOLDS.length - 1]))) * 2.0f - 1.0f, 0.0f, 24.0f);
    }

    public static final float sigmaScale() {
        // The clamp of 1.0 stays 1, so this evaluates 0.5 − sin(asin(−1/3) / 3) ≈ 0.5 + 0.113 ≈
        // 0.613.
        return (float) (0.5d
                - Math.sin(Math.asin(1.0d - Math.pow(0.6666666666666666d, 1.0d / Ranges.clamp(1.0f, 0.05f, 20.0f)) * 2.0d) / 3.0d));
    }
}
