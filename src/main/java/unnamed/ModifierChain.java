package unnamed;

import java.util.List;

/**
 * The choking lead's helpers' steps (CharacterAnimator.applyMovePose): where they go, how they
 * walk, the squeezes; and the effects RenderHelper draws over the eating and under the choking.
 */
public final class ModifierChain {
    private ModifierChain() {
    }

    /** Where helper i stands beside the lead (world x, depth). */
    public static FloatPair approachPoint(Move move, Physics ctx, int i) {
        return new FloatPair(move.approachX(ctx, i), move.homeY[1] + (i == 3 ? 0.35f : -0.25f));
    }

    /** Helper i walks from its place to (x, y) over the duration starting at start seconds into the phase. */
    public static void walkTo(Sprite bone, Move move, int i, float x, float y, float t, float start, float duration, Physics ctx) {
        RenderHelper.applyMotionStyle(bone, i, move.homeX[i], move.homeY[i], x, y, MathUtil.progress(t, start, duration), ctx);
    }

    /** The times (seconds into Choke) of a kind's squeezes. */
    public static float[] beats(MoveKind kind) {
        return kind == MoveKind.Heimlich ? new float[]{0.95f, 1.3f, 1.62f} : new float[0];
    }

    /**
     * Seconds from t to character i's next bite, counting a bite up to 0.3 s gone (negative then);
     * Float.MAX_VALUE when it has none left.
     */
    public static float timeUntilEvent(Move move, int i, float t) {
        float best = Float.MAX_VALUE;
        for (Object item : move.events) {
            TrackEvent event = (TrackEvent) item;
            if (event.actor == i && event.time() > t - 0.3f) {
                best = Math.min(best, event.time() - t);
            }
        }
        return best;
    }

    private static long mouth(Sprite[] bones, Physics plot, int i, float time) {
        return CharacterRenderer.getMouthPosition(bones[i], plot.barHeights[i], plot.baselineY, time);
    }

    /** Over the eating, by the move's cue: the shouter's angry puffs, the thrown one's trail, the hoppers' dust, the lead's gulps. */
    public static void drawOverlay(DrawScopeCanvas canvas, Move move, Sprite[] bones, Physics plot, float t, float time, StyleBuilder texts) {
        float unit = plot.barWidth;
        switch (move.cue) {
            case Shout:
                if (t < 0.7f) Visuals.drawWings(canvas, mouth(bones, plot, 0, time), unit * 0.5f, time, 1.0f - t / 0.7f);
                break;
            case Toss:
                if (t > 0.7f && t < 1.1f) {
                    long at = CharacterRenderer.getPosition(bones[3], plot.baselineY);
                    Visuals.drawRipples(canvas, at, MathUtil.progress(t, 0.7f, 0.4f), unit * 0.6f, 1.0f);
                }
                break;
            case Hops:
                for (int i = 0; i < 4; i++) {
                    if (i != 1 && bones[i].hop > unit * 0.3f) {
                        Visuals.drawRipples(canvas, CharacterRenderer.getPosition(bones[i], plot.baselineY), 0.3f, unit * 0.4f, 0.6f);
                    }
                }
                break;
            default:
                Visuals.drawPulse(unit * 0.6f, 0.25f + 0.15f * (float) Math.sin(time * 18.0f), mouth(bones, plot, 1, time), -4294967296L, canvas);
                break;
        }
    }

    /**
     * Under the choking (all kinds but the domino run): the lead's strain glow, and a shout text
     * (one of texts, the draw cache's fixed ones) popping at each helper's push.
     */
    public static void drawUnderlay(DrawScopeCanvas canvas, Move move, Sprite[] bones, Physics plot, float t, float time, StyleBuilder texts, List handles) {
        float unit = plot.barWidth;
        long lead = mouth(bones, plot, 1, time);
        Visuals.drawGlow(unit * 1.4f, 0.35f * MathUtil.progress(t, 0.15f, 0.3f) * (1.0f - MathUtil.progress(t, 1.9f, 0.4f)), lead,
                ColorUtil.fromArgb(0xFFFF5252L), canvas);
        float[] pushes = move.kind == MoveKind.Heimlich ? beats(move.kind) : new float[]{1.45f};
        for (int k = 0; k < pushes.length && !handles.isEmpty(); k++) {
            float p = MathUtil.progress(t, pushes[k], 0.5f);
            if (move.kind != MoveKind.Watch && p > 0.0f && p < 1.0f) {
                SelectionHandleInfo text = (SelectionHandleInfo) handles.get((move.kind.ordinal() + k) % handles.size());
                long at = BitPacker.plus(lead, (long) Float.floatToRawIntBits(unit * 0.9f) << 32 | Float.floatToRawIntBits(-unit) & 0xFFFFFFFFL);
                Visuals.drawTrail(canvas, text, at, p, -10.0f + 20.0f * k, plot.panelDepth * 4.0f);
            }
        }
    }
}
