/*
 * Draws the glyphs one character has eaten over its pose, as a body-drawing callback. Each stored
 * index picks a glyph from the group's items, three to a row, bobbing with time, rising with
 * stretch and faded by opacity.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the glyphs a character has eaten inside its body (CharacterRenderer.drawBody's afterDetails):
 * bobbing in its belly, spread up its body as it strains (stretch), at opacity.
 */
public final class MoveInfo implements Function2 {
    public final Group group;
    /**
     * One list per character of indexes into group.items; invoke reads only the eater's list.
     */
    public final ArrayList[] eaten;
    public final int eater;
    public final float time;
    public final float opacity;
    public final float stretch;
    public final MovePhase phase;
    public final float phaseTime;
    public final Move move;
    public final float unit;

    public MoveInfo(Group group, ArrayList[] eaten, int eater, float time, float opacity, float stretch, MovePhase phase, float phaseTime, Move move, float unit) {
        this.group = group;
        this.eaten = eaten;
        this.eater = eater;
        this.time = time;
        this.opacity = opacity;
        this.stretch = stretch;
        this.phase = phase;
        this.phaseTime = phaseTime;
        this.move = move;
        this.unit = unit;
    }

    @Override
    public Object invoke(Object canvasArg, Object poseArg) {
        DrawScopeCanvas canvas = DrawScopeCanvas.of(canvasArg);
        Pose pose = (Pose) poseArg;
        ArrayList glyphs = eaten[eater];
        for (int k = 0; k < glyphs.size(); k++) {
            int index = ((Number) glyphs.get(k)).intValue();
            // An index outside the group is skipped rather than thrown on.
            if (index < 0 || index >= group.items.size()) continue;
            SelectionHandleInfo glyph = (SelectionHandleInfo) group.items.get(index);
            // The glyph at k = 4 takes column 0 and row 1. With stretch 2 it sits 0.22 + 0.1 × 1 ×
            // 2 = 0.42 of the body height above the base. The height is capped at 0.85.
            float column = (k % 3) - 1.0f;
            float row = k / 3;
            float x = pose.centerX + column * pose.bodyWidth * 0.2f + (float) Math.sin(time * 3.0f + k) * pose.unit * 0.04f;
            float y = pose.baseY - pose.bodyHeight * Math.min(0.85f, 0.22f + 0.1f * row * stretch);
            // The divisor is the low 32 bits of glyph.size, at least 1.
            float scale = pose.unit * 0.42f / Math.max(1, (int) (glyph.size & 0xFFFFFFFFL));
            DrawUtil.drawItem(canvas, glyph, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL,
                    scale, (float) Math.sin(time * 2.0f + k * 1.7f) * 20.0f, opacity * 0.85f);
        }
        return Unit.INSTANCE;
    }
}
