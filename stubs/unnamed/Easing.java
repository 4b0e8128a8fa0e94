// Adapter: the app's static helpers grab-bag; here only the finally block of Compose's inlined withTransform.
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
}
