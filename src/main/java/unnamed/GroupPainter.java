package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * Draws a theme's status text in the arena (CreatureDrawer), glyph by glyph: centred across the
 * arena on its label line, each glyph bobbing gently and placed by the phase's placer; the title
 * above it; and the camera's shake.
 */
public final class GroupPainter {
    private GroupPainter() {
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /** The camera's offset (packed): the shake a running scene asks for. */
    public static long cameraOffset(CharacterAnimator animator, float time, Physics pos) {
        AnimationContext ctx = animator.effect;
        Move move = animator.currentMove;
        float shake = ctx != null && move != null && move.phaseAt(time - move.startTime) == MovePhase.Intro ? ctx.shake : 0.0f;
        return pack(shake * (float) Math.sin(time * 61.0f), shake * (float) Math.cos(time * 53.0f));
    }

    /** The text's top-left (packed): centred across the arena, its middle on the label line. */
    public static long origin(CacheScope scope, Physics pos, Group group) {
        return pack((pos.panelWidth - group.width) / 2.0f, pos.labelOffset - group.height / 2.0f);
    }

    /** Each glyph at its place, bobbing, then moved by placer (glyph index, its ParticleOut). */
    public static void drawGroup(DrawScopeCanvas canvas, CacheScope scope, Physics pos, float density, Group group, float time, Function2 placer) {
        long origin = origin(scope, pos, group);
        ArrayList items = group.items;
        ParticleOut out = new ParticleOut();
        for (int i = 0; i < items.size(); i++) {
            SelectionHandleInfo glyph = (SelectionHandleInfo) items.get(i);
            float x = Float.intBitsToFloat((int) (origin >> 32)) + group.offsets[i] + (int) (glyph.size >> 32) / 2.0f;
            float bob = (float) Math.sin(time * 2.2f + i * 0.6f) * density * 1.5f;
            float y = Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL)) + (int) (glyph.size & 0xFFFFFFFFL) / 2.0f + bob;
            out.position = pack(x, y);
            out.scale = 1.0f;
            out.rotation = 0.0f;
            out.alpha = 1.0f;
            placer.invoke(i, out);
            DrawUtil.drawItem(canvas, glyph, out.position, out.scale, out.rotation, out.alpha);
        }
    }

    /** The title, centred over the text, at alpha. */
    public static void drawOutline(DrawScopeCanvas canvas, float density, Physics pos, Group group, float alpha) {
        if (alpha <= 0.0f) return;
        SelectionHandleInfo title = group.title;
        float x = (pos.panelWidth - (int) (title.size >> 32)) / 2.0f;
        float y = pos.labelOffset - group.height / 2.0f - (int) (title.size & 0xFFFFFFFFL) - density * 4.0f;
        DrawScopeCanvas.drawText(canvas, title, 0L, pack(x, y), alpha, null, 242);
    }

    /** Under the 3D arena: the floor's shade at the bottom. */
    public static void drawPreview(DrawScopeCanvas canvas, float time, float density) {
        float height = Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL));
        java.util.List colors = Lists.listOf(new ColorValue[]{new ColorValue(0L), new ColorValue(ColorValue.withAlpha(0.3f, -72057594037927936L))});
        DrawScopeCanvas.drawRectBrush(canvas, Gradients.vertical(colors, height * 0.8f, height, 0), 0L, 0L, 0.0f, null, 0, 126);
    }
}
