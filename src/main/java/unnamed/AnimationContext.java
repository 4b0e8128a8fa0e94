package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function1;

/**
 * The per-frame context a scene (Performer) works in: the arena layout, the four character poses,
 * the clocks and the text layouts. Positions come back packed (x float bits high, y low). The
 * arena is drawn in perspective: a character stands at world x on the floor at depth y, and a
 * depth scales everything about (centerX, limitY) by Physics.scaleFor(depth).
 */
public final class AnimationContext {
    public final Physics frame;
    public final Sprite[] characters;
    /** Seconds since the scene started. */
    public float time;
    /** A clock that keeps running across scenes, for idle wobbles. */
    public float clock;
    /** Screen shake (px) the scene asks for this frame; the driver offsets the canvas by it. */
    public float shake;
    /** The formation the four stood in when the scene started (their places). */
    public CanvasState formation;
    /** Whether the arena is drawn in 3D (depths scale the characters). */
    public boolean flipped;
    /** How far the scene is through, 0..1, where a scene reports it. */
    public float progress;
    /** Lays out shout texts (large, coloured when drawn). */
    public StyleBuilder textStyle;
    /** Lays out speech-bubble texts. */
    public StyleBuilder infoStyle;
    /** The digits "0" and "1", laid out. */
    public SelectionHandleInfo zeroLayout;
    public SelectionHandleInfo oneLayout;

    public AnimationContext(Physics frame, Sprite[] characters) {
        this.frame = frame;
        this.characters = characters;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /** World x of character i's home place. */
    public float homeX(int i) {
        return frame.barX[i];
    }

    /** Depth of character i's home place. */
    public float baseY(int i) {
        return frame.barOffsets[i];
    }

    /** Character i's size unit (its bar height: body width 1.96 units, height 1.72 units times its scale). */
    public float size(int i) {
        return frame.barHeights[i];
    }

    /** Half of character i's body width. */
    public float radius(int i) {
        return frame.barHeights[i] * 0.98f;
    }

    /** Character i's body height. */
    public float height(int i) {
        return frame.barHeights[i] * 1.72f * ((AgentType) CharacterRenderer.agentTypes.get(i)).scale;
    }

    public float depthScale(float depth) {
        return Physics.scaleFor(depth);
    }

    /** The perspective scale at character i's current depth. */
    public float scaleOf(int i) {
        return depthScale(characters[i].y);
    }

    /** Screen point of world x, lift above the floor and depth. */
    public long project(float x, float lift, float depth) {
        float s = depthScale(depth);
        float cx = frame.centerX;
        float vy = frame.limitY;
        return pack(cx + (x - cx) * s, vy + (frame.baselineY - lift - vy) * s);
    }

    /** Screen point dx to the side of character i and dy above its feet (hop included). */
    public long pointAt(int i, float dx, float dy) {
        Sprite c = characters[i];
        return project(c.x + dx, c.hop + dy, c.y);
    }

    /** Where character i touches the floor. */
    public long anchor(int i) {
        return pointAt(i, 0f, 0f);
    }

    public long centerOf(int i) {
        return pointAt(i, 0f, height(i) * 0.5f);
    }

    /** The face: high on the body, where the eyes sit. */
    public long headPoint(int i) {
        return pointAt(i, 0f, height(i) * 0.8f);
    }

    /** The tip of character i's arm on side (-1 left, 1 right), where its hand is drawn. */
    public long hand(int i, int side) {
        return CharacterRenderer.getLimbPosition(characters[i], side, size(i), frame.baselineY, clock);
    }

    /** Midway between the centres of characters i and j. */
    public long between(int i, int j) {
        return BitPacker.lerp(centerOf(i), centerOf(j), 0.5f);
    }
}
