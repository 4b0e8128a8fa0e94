package unnamed;

import java.util.Random;

/** The arena formations' helpers (CharacterAnimator): the home row, random jitter, the chase route. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** The four at their places on the floor (Physics.barX) at their home depths. */
    public static CanvasState homeFormation(Physics ctx) {
        return new CanvasState(PoseKind.Home, ctx.barX.clone(), ctx.barOffsets.clone(), (byte) 0);
    }

    /** A random offset in -amount..amount. */
    public static float jitter(Random random, float amount) {
        return (random.nextFloat() * 2.0f - 1.0f) * amount;
    }

    /**
     * Point leg of the chase route of lap lap: leg -1 is the runner's place; legs 0 to 3 go round
     * the middle of the floor, each lap turned a little further.
     */
    public static FloatPair patrolPoint(float homeX, float homeY, Physics ctx, int lap, int leg) {
        if (leg < 0) return new FloatPair(homeX, homeY);
        double angle = (leg + 1) * Math.PI / 2.0 + lap * 0.7;
        float x = ctx.centerX + (float) Math.cos(angle) * ctx.barWidth * 3.4f;
        float y = (float) Math.sin(angle) * 1.3f - 0.3f;
        return new FloatPair(x, y);
    }

    /** While the four idle, a puff of dust under each that has just landed (the drop-in, the hop gestures). */
    public static void drawFade(DrawScopeCanvas canvas, Sprite[] sprites, CanvasState formation, Physics ctx, float idle, float time) {
        for (int i = 0; i < 4; i++) {
            Sprite sprite = sprites[i];
            if (sprite.hop < ctx.barWidth * 0.03f && sprite.squash < 0.97f) {
                Visuals.drawRipples(canvas, CharacterRenderer.getPosition(sprite, ctx.baselineY), 0.4f, ctx.barHeights[i] * 0.5f, 0.8f);
            }
        }
    }
}
