/*
 * Every shape is measured from the Pose: its centre x, its body width and height, and the body top
 * (baseY minus bodyHeight), so each hat scales with the character. Hacker's shades are the
 * exception and use the face and eye fields. The private helpers turn a centre and radii, or a
 * corner and size, into the packed offset and size pairs the DrawScopeCanvas calls take. A null
 * hat draws nothing, and a hat with no case in a layer falls to default and draws nothing there.
 */
package unnamed;

/**
 * Draws a character's hat (Hat) around the body CharacterRenderer.drawBody lays out in the pose:
 * the parts behind the head, the parts painted on the body (clipped to it) and the parts in front.
 * Each hat is a few solid shapes in its own colours.
 */
public final class Accessories {
    /**
     * Converted once, at class load, into the packed colour longs the draw calls take.
     */
    private static final long STRAW = ColorUtil.fromArgb(0xFFE9C46AL);
    private static final long INK = ColorUtil.fromArgb(0xFF1F1B24L);
    private static final long RED = ColorUtil.fromArgb(0xFFD62828L);
    private static final long WHITE = -4294967296L;
    private static final long FUR = ColorUtil.fromArgb(0xFF8D6E63L);
    private static final long NAVY = ColorUtil.fromArgb(0xFF1D3557L);
    private static final long GREEN = ColorUtil.fromArgb(0xFF39FF88L);
    private static final long PINK = ColorUtil.fromArgb(0xFFFFB3C6L);

    private Accessories() {
    }

    /**
     * Puts x's float bits in the high 32 bits and y's in the low 32; the mask keeps a negative y's
     * sign extension off x. Example: (1f, 2f) gives 0x3F80000040000000.
     */
    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Screen y grows downward, so the top is the base minus the height; baseY 500 and bodyHeight
     * 120 give 380.
     */
    private static float top(Pose pose) {
        return pose.baseY - pose.bodyHeight;
    }

    /**
     * drawOval wants a top-left corner and a full size: centre (100, 50) with radii 20 and 10
     * becomes corner (80, 40) and size 40 by 20.
     */
    private static void oval(DrawScopeCanvas canvas, long color, float cx, float cy, float rx, float ry) {
        DrawScopeCanvas.drawOval(canvas, color, pack(cx - rx, cy - ry), pack(2.0f * rx, 2.0f * ry), 0.0f, null, 120);
    }

    private static void rect(DrawScopeCanvas canvas, long color, float left, float top, float width, float height) {
        DrawScopeCanvas.drawRect(canvas, color, pack(left, top), pack(width, height), 0.0f, null, 0, 120);
    }

    /**
     * A fresh path for each call, closed so the fill covers the whole triangle.
     */
    private static void triangle(DrawScopeCanvas canvas, long color, float x1, float y1, float x2, float y2, float x3, float y3) {
        PathBuilder path = PathFactory.create();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        DrawScopeCanvas.drawPath(canvas, path, color, 0.0f, null, 60);
    }

    /** Ear flaps, cat ears and antennas stand behind the head. */
    public static void drawBehind(DrawScopeCanvas canvas, Hat hat, Pose pose, AgentType agent) {
        if (hat == null) return;
        float cx = pose.centerX, w = pose.bodyWidth, h = pose.bodyHeight, y = top(pose);
        switch (hat) {
            case Ushanka:
                // side takes -1 then 1, mirroring each flap; with cx 100 and w 50 the flaps centre
                // at x 78 and 122.
                for (int side = -1; side <= 1; side += 2) {
                    oval(canvas, FUR, cx + side * w * 0.44f, y + h * 0.32f, w * 0.12f, h * 0.2f);
                }
                break;
            case Cat:
                for (int side = -1; side <= 1; side += 2) {
                    float x = cx + side * w * 0.3f;
                    // The tip leans outward by side, and the smaller pink triangle is drawn second
                    // so it sits inside each ear.
                    triangle(canvas, agent.secondaryColor, x - w * 0.14f, y + h * 0.12f, x + side * w * 0.06f, y - h * 0.2f, x + w * 0.14f, y + h * 0.12f);
                    triangle(canvas, PINK, x - w * 0.07f, y + h * 0.1f, x + side * w * 0.04f, y - h * 0.08f, x + w * 0.07f, y + h * 0.1f);
                }
                break;
            case Radio:
                // Line and ball share the end point, so the red ball caps the antenna's tip.
                DrawScopeCanvas.drawLine(canvas, INK, pack(cx + w * 0.15f, y + h * 0.05f), pack(cx + w * 0.3f, y - h * 0.3f), pose.unit * 0.05f, 0.0f, 480);
                DrawScopeCanvas.drawCircle(canvas, RED, pose.unit * 0.09f, pack(cx + w * 0.3f, y - h * 0.3f), 0.0f, null, 120);
                break;
            default:
                break;
        }
    }

    /** The headband and the headphones' band are painted on the body. */
    public static void drawOnBody(DrawScopeCanvas canvas, Hat hat, Pose pose, AgentType agent) {
        if (hat == null) return;
        float cx = pose.centerX, w = pose.bodyWidth, h = pose.bodyHeight, y = top(pose);
        if (hat == Hat.Hachimaki) {
            // The band is centred on cx and 2w wide; the red disc sits at its middle height, 0.16h
            // + 0.06h = 0.22h below the top.
            rect(canvas, WHITE, cx - w, y + h * 0.16f, 2.0f * w, h * 0.12f);
            DrawScopeCanvas.drawCircle(canvas, RED, h * 0.045f, pack(cx, y + h * 0.22f), 0.0f, null, 120);
        } else if (hat == Hat.Radio) {
            rect(canvas, INK, cx - w, y + h * 0.08f, 2.0f * w, h * 0.05f);
        }
    }

    /** Brims, crowns and shades sit in front of the head. */
    public static void drawInFront(DrawScopeCanvas canvas, Hat hat, Pose pose, AgentType agent, Sprite sprite) {
        if (hat == null) return;
        float cx = pose.centerX, w = pose.bodyWidth, h = pose.bodyHeight, y = top(pose);
        switch (hat) {
            case NonLa:
                // One triangle 1.5 widths wide at its base, its apex 0.38h above the top.
                triangle(canvas, STRAW, cx - w * 0.75f, y + h * 0.12f, cx, y - h * 0.38f, cx + w * 0.75f, y + h * 0.12f);
                break;
            case TopHat:
                // Drawn in order brim, crown, band, so the red band (y - 0.08h to y - 0.01h)
                // paints over the crown's lower part.
                rect(canvas, INK, cx - w * 0.42f, y + h * 0.02f, w * 0.84f, h * 0.07f);
                rect(canvas, INK, cx - w * 0.26f, y - h * 0.42f, w * 0.52f, h * 0.45f);
                rect(canvas, RED, cx - w * 0.26f, y - h * 0.08f, w * 0.52f, h * 0.07f);
                break;
            case Gat:
                // A wide flat oval brim, then a narrow crown rising 0.3h above the top.
                oval(canvas, INK, cx, y + h * 0.06f, w * 0.7f, h * 0.06f);
                rect(canvas, INK, cx - w * 0.18f, y - h * 0.3f, w * 0.36f, h * 0.34f);
                break;
            case Ushanka:
                oval(canvas, FUR, cx, y + h * 0.06f, w * 0.46f, h * 0.2f);
                break;
            case Beret:
                oval(canvas, NAVY, cx - w * 0.08f, y + h * 0.02f, w * 0.4f, h * 0.12f);
                DrawScopeCanvas.drawCircle(canvas, NAVY, pose.unit * 0.06f, pack(cx - w * 0.05f, y - h * 0.1f), 0.0f, null, 120);
                break;
            case Hacker:
                for (int side = -1; side <= 1; side += 2) {
                    // One lens over each eye at faceX ± eyeSpacing, then a green line joining both
                    // lenses just above eye level.
                    oval(canvas, INK, pose.faceX + side * pose.eyeSpacing, pose.eyeY, pose.eyeWidth * 0.9f, pose.eyeHeight * 0.5f);
                }
                DrawScopeCanvas.drawLine(canvas, GREEN, pack(pose.faceX - pose.eyeSpacing, pose.eyeY - pose.eyeHeight * 0.3f),
                        pack(pose.faceX + pose.eyeSpacing, pose.eyeY - pose.eyeHeight * 0.3f), pose.unit * 0.03f, 0.0f, 480);
                break;
            default:
                break;
        }
    }
}
