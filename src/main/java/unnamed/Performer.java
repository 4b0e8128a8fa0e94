package unnamed;

/**
 * A scripted arena scene. Each frame the driver sets the context's time, lets the scene pose the
 * characters (updateSkeleton), draws the characters over drawEffects, and then drawFrame on top.
 */
public interface Performer {
    void updateSkeleton(AnimationContext ctx);

    void drawFrame(DrawScopeCanvas canvas, AnimationContext ctx);

    /** Drawn under the characters (floor marks, rings); a scene with nothing there draws nothing. */
    default void drawEffects(DrawScopeCanvas canvas, AnimationContext ctx) {
    }

    /** Times (s) at which the scene holds a pose or changes phase. */
    float[] getBounds();

    /** Times (s) of the scene's impacts. */
    float[] getStages();

    /** Length of the scene in seconds. */
    float totalTime();
}
