// The app's static helpers grab-bag: the finally block of Compose's inlined withTransform and the scenes' small
// arithmetic steps (each the compiled form of one expression).
package unnamed;

public final class Easing {
    private Easing() {
    }

    // withTransform's finally block: restore the canvas, then the size saved before the transform.
    public static void restore(RenderContext context, long size) {
        RenderContext.restore(context, size);
    }

    public static void restoreTransform(RenderContext context, long size) {
        RenderContext.restore(context, size);
    }

    public static void endDraw(RenderContext context, long size) {
        RenderContext.restore(context, size);
    }

    public static void restoreAfterError(RenderContext context, long size) {
        RenderContext.restore(context, size);
    }

    // a·b·c + d (sumo scene: an offset of a units of b, scaled by c, added to d).
    public static float mulAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    // (a·b + c)·d (sumo scene: a distance that grows with a from c·d).
    public static float scaleOffset(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    // (a - b)·c + d: a scaled by c about b, placed at d (with d = b: a point scaled about a centre).
    public static float scaleAbout(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    // (base + span·hash)·scale with a hash fixed by index and salt: a per-item size or distance that differs
    // from item to item and stays the same from frame to frame.
    public static float randomScaled(float base, float span, float scale, int index, int salt) {
        return (base + span * MathUtil.noise(index + salt)) * scale;
    }

    // (c - a·b)·d: a size that shrinks by b per step a from c, scaled by d.
    public static float taper(float a, float b, float c, float d) {
        return (c - a * b) * d;
    }

    // One step of a compiled hashCode over a Boolean part (Boolean.hashCode), as PrimitiveHasher.combine.
    public static int combine(int hash, int factor, boolean part) {
        return (hash + Boolean.hashCode(part)) * factor;
    }
}
