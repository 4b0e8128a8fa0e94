/*
 * Draws a blob-shaped character on a DrawScopeCanvas and works out where its parts land on screen.
 * drawBody is the entry point. It sizes the body with computeScale, places it with getPosition and
 * finds the light direction from Shading. It then draws ground shadows and, under a rotation about
 * the body centre, fills the shared Pose, builds the body path, and draws the limbs, accessories,
 * clipped shading layers, outline, shine, face and ears. Particle effects, badge, alarm corners,
 * stars and petals are drawn after the rotation is undone. Points are longs with x's float bits in
 * the high 32 bits and y's in the low 32, y growing downward. getAngle, getLimbPosition,
 * getHipPosition and getMouthPosition rebuild the drawing geometry from a Sprite alone and pass
 * the result through applyTransform's zoom about the pivot.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Every field and method here is static, so the class acts as a namespace. The helpers share state
 * only through the Pose that drawBody fills in before calling them.
 */
public abstract class CharacterRenderer {
    /**
     * Each entry gives AgentType a display name, three packed color longs and two floats. What
     * each argument means is set by AgentType's constructor. drawBody reads primaryColor,
     * secondaryColor and accentColor from whichever AgentType it is handed.
     */
    public static final List<AgentType> agentTypes = Lists.of(new AgentType[]{
            new AgentType("Mochi", -109092169318400L, -11745541553651712L, -27547920236544L, 1.0F, 1.0F),
            new AgentType("B\u01a1", -25085933313327104L, -50495951973908480L, -3940787112902656L, 1.3F, 0.95F),
            new AgentType("Soda", -31573580198182912L, -59813690249052160L, -6482724852334592L, 1.0F, 1.16F),
            new AgentType("Chanh", -32461362823168L, -14467296688865280L, -6743098654720L, 0.66F, 1.0F)});
    /**
     * Every eye shape, brow and mouth stroke in drawFace uses this color, because each eye branch
     * sets eyeColor to it. Changing it recolors the whole face at once.
     */
    public static final long baseColor = -60195787719573504L;

    /**
     * Returns an angle in degrees that uses the same convention drawArms uses for arm angles: 0°
     * points straight down (+y) from the anchor and 90° points outward on side sideSign. The x term is
     * multiplied by side, so both sides read positive when outward. For example, a position
     * directly below the anchor gives 0, and a position level with it on its own side gives 90.
     */
    public static final float getAngle(Sprite sprite, int sideSign, long position, float size, float groundY, float time) {
        // This is the same unzoomed width and height drawBody computes. Wobble makes them depend
        // on time, so time must match the frame being drawn for the angle to line up with the
        // drawn arm.
        final FloatPair scale = computeScale(sprite, size, time);
        float bodyWidth = ((Number) scale.first).floatValue();
        float bodyHeight = ((Number) scale.second).floatValue();
        // The base point is zoomed about the pivot here. The anchor offsets are then multiplied by
        // sprite.zoom, which equals zooming the full anchor point.
        long base = applyTransform(sprite, getBasePosition(sprite, groundY));
        float x = Float.intBitsToFloat((int) (base >> 32));
        float side = sideSign;
        // The anchor sits at 0.4 body width out and 0.42 body height up, as in drawArms. The zoom
        // is applied to the transformed base point first, then to these offsets by hand through
        // sprite.zoom, so the anchor lands where the zoomed body draws it.
        float anchorX = bodyWidth * side * 0.4f * sprite.zoom + x;
        float anchorY = Float.intBitsToFloat((int) (base & 0xFFFFFFFFL)) - bodyHeight * 0.42f * sprite.zoom;
        // This is the vector from the arm anchor to the queried position, in the same zoomed space
        // as position.
        long toTarget = BitPacker.subtract(position, ((long) Float.floatToRawIntBits(anchorX) << 32) | (Float.floatToRawIntBits(anchorY) & 0xFFFFFFFFL));
        // atan2 gets the horizontal part first and the vertical part second, so 0° lies along +y
        // instead of +x. For side -1 and a target 10 left of and 10 below the anchor, the x term
        // becomes 10 and atan2(10, 10) gives 45°.
        return (float) Math.toDegrees(Math.atan2(Float.intBitsToFloat((int) (toTarget >> 32)) * side, Float.intBitsToFloat((int) (toTarget & 0xFFFFFFFFL))));
    }
    /**
     * The base position for ground y groundY, with zoom applied about the pivot.
     */
    public static final long getPosition(Sprite sprite, float groundY) {
        // drawBody uses this as the body's base point, so drawing and the position helpers share
        // one zoomed origin.
        return applyTransform(sprite, getBasePosition(sprite, groundY));
    }
    /**
     * For each side, draws a three-point bent stroke from half body height out to 0.66 width and
     * back in, with a knob at the end. outlineColor is drawn wider first so that it shows as an
     * outline around the blended fill drawn over it. drawBody passes antennaAmount as amount.
     */
    public static final void drawAntennae(DrawScopeCanvas canvas2D, Pose pose, long bodyColor, long outlineColor, float amount) {
        // Runs once per side. Both strokes, outline and fill, are finished for one antenna before
        // the next antenna starts.
        for (int side : new int[]{-1, 1}) {
            // Root, elbow and tip are placed from pose fields that drawBody writes just before
            // calling this, so the antenna follows the current body width, height and base.
            long root = ((long) Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyWidth, 0.4f, pose.centerX)) << 32) | (Float.floatToRawIntBits(pose.baseY - (pose.bodyHeight * 0.5f)) & 0xFFFFFFFFL);
            long elbow = ((long) Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyWidth, 0.66f, pose.centerX)) << 32) | (Float.floatToRawIntBits(pose.baseY - (pose.bodyHeight * 0.36f)) & 0xFFFFFFFFL);
            long tip = ((long) Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyWidth, 0.46f, pose.centerX)) << 32) | (Float.floatToRawIntBits(pose.baseY - (pose.bodyHeight * 0.22f)) & 0xFFFFFFFFL);
            PathBuilder path2D = PathFactory.create();
            path2D.moveTo(Float.intBitsToFloat((int) (root >> 32)), Float.intBitsToFloat((int) (root & 0xFFFFFFFFL)));
            path2D.lineTo(Float.intBitsToFloat((int) (elbow >> 32)), Float.intBitsToFloat((int) (elbow & 0xFFFFFFFFL)));
            path2D.lineTo(Float.intBitsToFloat((int) (tip >> 32)), Float.intBitsToFloat((int) (tip & 0xFFFFFFFFL)));
            // The outline stroke is 0.25·unit wide and the fill stroke over it is 0.19·unit. That
            // leaves about 0.03·unit of outline on each side of the fill.
            DrawScopeCanvas.drawPath(canvas2D, path2D, outlineColor, amount * 0.65f, new ParticleParams(0.25f * pose.unit, 0.0f, 1, 1, 18), 48);
            DrawScopeCanvas.drawPath(canvas2D, path2D, ColorUtil.blend(bodyColor, 0.2f, -4294967296L), amount, new ParticleParams(pose.unit * 0.19f, 0.0f, 1, 1, 18), 48);
            // The knob is a filled circle of radius 0.11·unit centred on the tip. It is drawn last
            // so it covers the end of both strokes.
            DrawScopeCanvas.drawCircle(canvas2D, ColorUtil.blend(bodyColor, 0.32f, -4294967296L), pose.unit * 0.11f, tip, amount, null, 112);
        }
    }
    /**
     * Draws four quarter-circle arcs, one at each diagonal of position, like corner brackets
     * around a point. drawBody uses it for the alarm effect.
     */
    public static final void drawCorners(DrawScopeCanvas canvas2D, long position, float size) {
        // Zero or negative size draws nothing. This matters because drawBody passes a size that
        // pulses with time.
        if (size<=0) return;
        for (int i=0; i<4; i++) {
            // i picks the quadrant: 0 gives (-1,-1), 1 gives (1,-1), 2 gives (-1,1) and 3 gives
            // (1,1). Each corner centre sits 0.62·size out on both axes.
            float x = i % 2 == 0 ? -1.0f : 1.0f;
            float y = i < 2 ? -1.0f : 1.0f;
            long corner = BitPacker.add(position, ((long) Float.floatToRawIntBits(x * size * 0.62f) << 32) | (Float.floatToRawIntBits(y * size * 0.62f) & 0xFFFFFFFFL));
            float half = 0.5f * size;
            // Maps quadrant to start angle: i=0 gives 0°, 1 gives 90°, 2 gives 270° and 3 gives
            // 180°. Each arc then sweeps 90°.
            float startAngle = i != 0 ? i != 1 ? i != 2 ? 180.0f : 270.0f : 90.0f : 0.0f;
            // The arc box is size by size with its top-left half a size up and left of the corner,
            // so the box is centred on the corner and the arc radius is size/2. The stroke width
            // is 0.3·size.
            DrawScopeCanvas.drawArc(canvas2D, -216208653680640L, startAngle, 90.0f, false,
                    BitPacker.subtract(corner, ((long) Float.floatToRawIntBits(half) << 32) | (Float.floatToRawIntBits(half) & 0xFFFFFFFFL)),
                    ((long) Float.floatToRawIntBits(size) << 32) | (Float.floatToRawIntBits(size) & 0xFFFFFFFFL), 0.0f,
                    new ParticleParams(size * 0.3f, 0.0f, 1, 0, 26), 832);
        }
    }
    /**
     * angle is in degrees, with 0° pointing down and 90° outward, matching getAngle. reach
     * scales the length to 0.55·unit. For example, with unit 100, reach 1, 90° and side -1, the
     * tip lands 55 left of the anchor.
     */
    public static final void drawArms(DrawScopeCanvas canvas2D, Pose pose, int sideSign, float angle, float reach, long bodyColor, long outlineColor, float alpha) {
        float side = sideSign;
        long anchor = ((long) Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyWidth, 0.4f, pose.centerX)) << 32) | (Float.floatToRawIntBits(pose.baseY - (pose.bodyHeight * 0.42f)) & 0xFFFFFFFFL);
        // The angle is converted in float and then widened to double for sin and cos.
        double radians = (float) Math.toRadians(angle);
        // This is a unit vector (side·sin, cos). Angle 0 gives (0, 1), straight down, and 90°
        // gives (side, 0), straight outward.
        long direction = ((long) Float.floatToRawIntBits(side * (float) Math.sin(radians)) << 32) | (Float.floatToRawIntBits((float) Math.cos(radians)) & 0xFFFFFFFFL);
        // The arm is 0.55·unit·reach long. Reach 0 puts the tip on the anchor.
        long tip = BitPacker.add(anchor, BitPacker.scale(pose.unit * 0.55f * reach, direction));
        // A wide outline line at 0.65 alpha is drawn first, and a narrower fill line in the
        // lightened body color is drawn over it. Together they give a rim the same way
        // drawAntennae does.
        DrawScopeCanvas.drawLine(canvas2D, outlineColor, anchor, tip, pose.unit * 0.25f, alpha * 0.65f, 416);
        DrawScopeCanvas.drawLine(canvas2D, ColorUtil.blend(bodyColor, 0.2f, -4294967296L), anchor, tip, pose.unit * 0.19f, alpha * 0.92f, 416);
        // The hand is two circles. The outline circle is 0.135·unit and the fill is 0.11·unit, so
        // 0.025·unit of outline shows around it.
        DrawScopeCanvas.drawCircle(canvas2D, outlineColor, pose.unit * 0.135f, tip, 0.6f * alpha, null, 112);
        DrawScopeCanvas.drawCircle(canvas2D, ColorUtil.blend(bodyColor, 0.32f, -4294967296L), pose.unit * 0.11f, tip, alpha, null, 112);
        // up is negative because y grows downward.
        float up = -pose.unit;
        // A small dot goes up and to the left of the tip on both sides. At unit 100 it is offset
        // (-3, -4) with radius 3.5.
        DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, 0.035f * pose.unit, BitPacker.add(tip, ((long) Float.floatToRawIntBits(0.03f * up) << 32) | (Float.floatToRawIntBits(up * 0.04f) & 0xFFFFFFFFL)), 0.8f * alpha, null, 112);
    }
    public static final void drawEars(DrawScopeCanvas canvas2D, Pose pose, long bodyColor, long outlineColor, float amount) {
        // The ears are placed relative to the mouth line, not the eye line. earY is
        // 0.14·bodyHeight below mouthY.
        float earY = pose.bodyHeight * 0.14f + pose.mouthY;
        for (int side : new int[]{-1, 1}) {
            long root = ((long) Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyWidth, 0.46f, pose.centerX)) << 32) | (Float.floatToRawIntBits(earY - (pose.bodyHeight * 0.03f)) & 0xFFFFFFFFL);
            // The tip x is centerX minus side·0.16·bodyWidth, so each ear reaches past the middle.
            // With side 1 and bodyWidth 200 the tip sits 32 left of centerX, and the two ears
            // cross.
            long tip = ((long) Float.floatToRawIntBits(pose.centerX - ((pose.bodyWidth * (float) side) * 0.16f)) << 32) | (Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyHeight, 0.025f, earY)) & 0xFFFFFFFFL);
            // Outline at 0.7 alpha, fill and knob follow the same layering as the arms. The widths
            // are 0.25 and 0.19·unit, and the knob radius is 0.11·unit.
            DrawScopeCanvas.drawLine(canvas2D, outlineColor, root, tip, pose.unit * 0.25f, amount * 0.7f, 416);
            DrawScopeCanvas.drawLine(canvas2D, ColorUtil.blend(bodyColor, 0.22f, -4294967296L), root, tip, pose.unit * 0.19f, amount, 416);
            DrawScopeCanvas.drawCircle(canvas2D, ColorUtil.blend(bodyColor, 0.32f, -4294967296L), pose.unit * 0.11f, tip, amount, null, 112);
        }
    }

    /**
     * Draws both eyes, their brows and cheeks, then the mouth. The
     * branches compare expression ordinals, so reordering the Expression enum changes which shapes
     * appear.
     */
    public static final void drawFace(DrawScopeCanvas canvas2D, Sprite sprite, Pose pose, AgentType agent, float time) {
        // These are copied from the Pose that drawBody fills in. They are only valid after
        // drawBody has written the pose for this frame.
        float unit = pose.unit;
        float eyeWidth = pose.eyeWidth;
        float eyeHeight = pose.eyeHeight;
        // size is the default stroke width for eye and mouth lines, 0.06·unit. At unit 100 it is
        // 6.
        float size = unit * 0.06f;
        for (int sign : new int[]{-1, 1}) {
            float side = sign;
            // Each eye centre sits eyeSpacing left or right of faceX, on eyeY. faceX already
            // includes the lookX sway.
            long base = ((long) Float.floatToRawIntBits(pose.eyeSpacing * side + pose.faceX) << 32) | (Float.floatToRawIntBits(pose.eyeY) & 0xFFFFFFFFL);
            float baseX = Float.intBitsToFloat((int) (base >> 32));
            float baseY = Float.intBitsToFloat((int) (base & 0xFFFFFFFFL));
            // eye shape depends on the expression
            int ordinal = sprite.expression.ordinal();
            long eyeColor;
            // Ordinal 2 draws one 140° arc starting at 200°. The 1.5·eyeWidth by 0.9·eyeHeight box
            // is offset so it is centred on the eye horizontally and hangs from 0.25·eyeHeight
            // above the eye centre.
            if (ordinal == 2) {
                long topLeft = BitPacker.subtract(base, ((long) Float.floatToRawIntBits(eyeWidth * 0.75f) << 32) | (Float.floatToRawIntBits(eyeHeight * 0.25f) & 0xFFFFFFFFL));
                long arcSize = ((long) Float.floatToRawIntBits(1.5f * eyeWidth) << 32) | (Float.floatToRawIntBits(eyeHeight * 0.9f) & 0xFFFFFFFFL);
                eyeColor = baseColor;
                DrawScopeCanvas.drawArc(canvas2D, eyeColor, 200.0f, 140.0f, false, topLeft, arcSize, 0.0f, new ParticleParams(size, 0.0f, 1, 0, 26), 832);
            } else if (ordinal == 3) {
                // Visuals.spiralShape is drawn in its own unit space and scaled by 0.75·eyeWidth.
                float spiralScale = eyeWidth * 0.75f;
                // time is the time passed by drawBody. Multiplying by side makes the two spirals
                // turn in opposite directions at 420° per time unit.
                float spin = 420.0f * time * side;
                RenderContext state = canvas2D.getDrawState();
                // The size is read before save so the finally block can restore both the canvas
                // and the size.
                long savedSize = state.getSize();
                state.canvas().save();
                try {
                    // The transform translates to the eye centre, then rotates and scales about
                    // the new origin (0L). Because the stroke is drawn under this scale, its 0.16
                    // width is multiplied by spiralScale too.
                    Transform transform = (Transform) state.transform;
                    transform.translate(baseX, baseY);
                    transform.rotate(spin, 0L);
                    transform.scale(0L, spiralScale, spiralScale);
                    eyeColor = baseColor;
                    DrawScopeCanvas.drawPath(canvas2D, Visuals.spiralShape, eyeColor, 0.0f, new ParticleParams(0.16f, 0.0f, 1, 0, 26), 52);
                } finally {
                    Easing.restoreTransform(state, savedSize);
                }
            } else if (ordinal == 4) {
                // Ordinal 4 draws an open three-point chevron. Its back points sit 0.55·reach
                // behind the eye centre and its tip 0.45·reach ahead. reach carries the side sign,
                // so each chevron points away from the face centre.
                PathBuilder star2D = PathFactory.create();
                // With eyeWidth 20 on the right eye, the back points are at x-11, the tip at x+9,
                // and the arms reach ±0.4·eyeHeight vertically.
                float reach = side * eyeWidth;
                float backOffset = reach * 0.55f;
                float armHeight = eyeHeight * 0.4f;
                star2D.moveTo(baseX - backOffset, baseY - armHeight);
                star2D.lineTo(reach * 0.45f + baseX, baseY);
                star2D.lineTo(baseX - backOffset, baseY + armHeight);
                eyeColor = baseColor;
                DrawScopeCanvas.drawPath(canvas2D, star2D, eyeColor, 0.0f, new ParticleParams(size, 0.0f, 1, 1, 18), 52);
            } else {
                // Surprised eyes are 25% larger in both width and open height.
                float eyeScale = sprite.expression == Expression.Surprised ? 1.25f : 1.0f;
                float scaledWidth = eyeWidth * eyeScale;
                // Blinking and sleepiness close the eye by the same measure, and the larger of the
                // two wins.
                float closure = Math.max(sprite.blink, sprite.sleepiness);
                // gap is the open height. It is floored at 0.035·unit so the eye never collapses
                // to nothing. With eyeHeight 26, closure 0.5 and scale 1, gap is 13. At full
                // closure and unit 100 it is 3.5.
                float gap = Math.max((1.0f - closure) * (eyeScale * eyeHeight), unit * 0.035f);
                // Above 0.7 closure, an arc is drawn in place of an oval, so the gap value is not
                // used in this branch.
                if (closure > 0.7f) {
                    long point = BitPacker.subtract(base, ((long) Float.floatToRawIntBits(scaledWidth * 0.6f) << 32) | (Float.floatToRawIntBits(eyeHeight * 0.3f) & 0xFFFFFFFFL));
                    long arcSize = ((long) Float.floatToRawIntBits(scaledWidth * 1.2f) << 32) | (Float.floatToRawIntBits(eyeHeight * 0.5f) & 0xFFFFFFFFL);
                    eyeColor = baseColor;
                    DrawScopeCanvas.drawArc(canvas2D, eyeColor, 20.0f, 140.0f, false, point, arcSize, 0.0f, new ParticleParams(size * 0.9f, 0.0f, 1, 0, 26), 832);
                } else if (sprite.expression == Expression.Surprised) {
                    long topLeft = BitPacker.subtract(base, ((long) Float.floatToRawIntBits(scaledWidth / 2.0f) << 32) | (Float.floatToRawIntBits(gap / 2.0f) & 0xFFFFFFFFL));
                    long eyeSize = ((long) Float.floatToRawIntBits(scaledWidth) << 32) | (Float.floatToRawIntBits(gap) & 0xFFFFFFFFL);
                    DrawScopeCanvas.drawOval(canvas2D, -4294967296L, topLeft, eyeSize, 0.0f, null, 120);
                    eyeColor = baseColor;
                    DrawScopeCanvas.drawOval(canvas2D, eyeColor, topLeft, eyeSize, 0.0f, new ParticleParams(unit * 0.03f, 0.0f, 0, 0, 30), 104);
                    float wiggle = (float) Math.sin(30.0f * time) * scaledWidth * 0.06f;
                    DrawScopeCanvas.drawCircle(canvas2D, eyeColor, scaledWidth * 0.22f, BitPacker.add(base, ((long) Float.floatToRawIntBits(wiggle) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL)), 0.0f, null, 120);
                } else {
                    eyeColor = baseColor;
                    // The vertical gradient runs from baseColor at the top of the opening to
                    // baseColor blended 45% toward the agent's secondary color at the bottom.
                    List colors = Lists.of(new ColorValue[]{new ColorValue(eyeColor), new ColorValue(ColorUtil.blend(eyeColor, 0.45f, agent.secondaryColor))});
                    float halfGap = gap / 2.0f;
                    // The gradient span is set to the opening, baseY±gap/2, so it stretches with
                    // the blink instead of being clipped.
                    canvas2D.fillOval(Gradients.vertical(colors, baseY - halfGap, baseY + halfGap, 8),
                            BitPacker.subtract(base, ((long) Float.floatToRawIntBits(scaledWidth / 2.0f) << 32) | (Float.floatToRawIntBits(halfGap) & 0xFFFFFFFFL)),
                            ((long) Float.floatToRawIntBits(scaledWidth) << 32) | (Float.floatToRawIntBits(gap) & 0xFFFFFFFFL));
                    // The highlights are drawn only while the eye is more than half open, which
                    // keeps them from poking out of a thin opening.
                    if (gap > eyeHeight * 0.5f) {
                        long highlightColor = ColorUtil.blend(agent.primaryColor, 0.35f, -4294967296L);
                        float leftX = baseX - scaledWidth * 0.24f;
                        float leftY = gap * 0.14f + baseY;
                        // The highlight oval is 0.48·scaledWidth wide and its left edge is
                        // 0.24·scaledWidth left of centre, so it is centred horizontally. It
                        // starts 0.14·gap below the eye centre.
                        DrawScopeCanvas.drawOval(canvas2D, highlightColor, ((long) Float.floatToRawIntBits(leftX) << 32) | (Float.floatToRawIntBits(leftY) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(0.48f * scaledWidth) << 32) | (Float.floatToRawIntBits(0.22f * gap) & 0xFFFFFFFFL), 0.6f, null, 112);
                        // Two catch-lights are drawn: a large one up and to the right at radius
                        // 0.3·scaledWidth, and a smaller one at 0.9 alpha down and to the left.
                        DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, scaledWidth * 0.3f, BitPacker.add(base, ((long) Float.floatToRawIntBits(0.14f * scaledWidth) << 32) | (Float.floatToRawIntBits(-gap * 0.2f) & 0xFFFFFFFFL)), 0.0f, null, 120);
                        DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, scaledWidth * 0.13f, BitPacker.add(base, ((long) Float.floatToRawIntBits(-scaledWidth * 0.2f) << 32) | (Float.floatToRawIntBits(gap * 0.16f) & 0xFFFFFFFFL)), 0.9f, null, 112);
                    }
                }
            }
            // Only ordinals 1, 5 and 6 get brows. eyeColor is set in every eye branch above, so it
            // is always assigned by this point.
            int browOrdinal = sprite.expression.ordinal();
            if (browOrdinal != 1) {
                // For ordinals 5 and 6 the inner end, at -0.5·reach, is higher (1.0·eyeHeight up)
                // than the outer end (0.75 up).
                if (browOrdinal == 5 || browOrdinal == 6) {
                    float reach = side * eyeWidth;
                    long start = ((long) Float.floatToRawIntBits(0.7f * reach + baseX) << 32) | (Float.floatToRawIntBits(baseY - eyeHeight * 0.75f) & 0xFFFFFFFFL);
                    long end = ((long) Float.floatToRawIntBits(baseX - reach * 0.5f) << 32) | (Float.floatToRawIntBits(baseY - eyeHeight * 1.0f) & 0xFFFFFFFFL);
                    DrawScopeCanvas.drawLine(canvas2D, eyeColor, start, end, unit * 0.045f, 0.0f, 480);
                }
            } else {
                // For ordinal 1 the brow is thicker, 0.07·unit, and slopes the other way. The
                // outer end is at 0.95·eyeHeight up and the inner end drops to 0.5.
                float reach = side * eyeWidth;
                long start = ((long) Float.floatToRawIntBits(0.85f * reach + baseX) << 32) | (Float.floatToRawIntBits(baseY - 0.95f * eyeHeight) & 0xFFFFFFFFL);
                long end = ((long) Float.floatToRawIntBits(baseX - reach * 0.55f) << 32) | (Float.floatToRawIntBits(baseY - eyeHeight * 0.5f) & 0xFFFFFFFFL);
                DrawScopeCanvas.drawLine(canvas2D, eyeColor, start, end, unit * 0.07f, 0.0f, 480);
            }
            long cheek = ((long) Float.floatToRawIntBits(Easing.mulAdd(side, pose.bodyWidth, 0.3f, pose.faceX)) << 32) | (Float.floatToRawIntBits(0.68f * eyeHeight + pose.eyeY) & 0xFFFFFFFFL);
            // Flush 0 gives scale 1 and flush 1 gives 1.25. At unit 100 and full flush the cheek
            // is 37.5 wide and 18.75 tall.
            float flushScale = sprite.flush * 0.25f + 1.0f;
            float cheekWidth = unit * 0.3f * flushScale;
            float cheekHeight = unit * 0.15f * flushScale;
            RenderContext cheekState = canvas2D.getDrawState();
            long cheekSize = cheekState.getSize();
            // The vertical scale cheekHeight/cheekWidth (0.5) is applied about the cheek centre and
            // turns the round radial gradient into an ellipse. It is restored before the hatch lines
            // so that they are not squashed.
            cheekState.canvas().save();
            try {
                ((Transform) cheekState.transform).scale(cheek, 1.0f, cheekHeight / cheekWidth);
                // The radial gradient fades from a 0.6-alpha tint at the cheek centre to 0L at
                // radius cheekWidth/2.
                List colors = Lists.of(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.6f, -159858682757120L)), new ColorValue(0L)});
                float radius = cheekWidth / 2.0f;
                DrawScopeCanvas.drawCircleBrush(canvas2D, new RadialGradientBrush(colors, null, cheek, radius), radius, cheek, 0.0f, null, 120);
            } finally {
                Easing.restoreTransform(cheekState, cheekSize);
            }
            // Draws three short hatch lines at j = -1, 0 and 1, spread 0.18·cheekWidth apart
            // across the cheek. Each spans half the cheek height.
            for (int j = -1; j < 2; j++) {
                float lineX = Easing.mulAdd(j, cheekWidth, 0.18f, Float.intBitsToFloat((int) (cheek >> 32)));
                float slant = cheekWidth * 0.05f;
                float cheekY = Float.intBitsToFloat((int) (cheek & 0xFFFFFFFFL));
                float halfLine = cheekHeight * 0.25f;
                // The top end is shifted by +slant and the bottom end by -slant, so every hatch
                // leans the same way on both cheeks.
                long lineStart = ((long) Float.floatToRawIntBits(lineX + slant) << 32) | (Float.floatToRawIntBits(cheekY - halfLine) & 0xFFFFFFFFL);
                long lineEnd = ((long) Float.floatToRawIntBits(lineX - slant) << 32) | (Float.floatToRawIntBits(cheekY + halfLine) & 0xFFFFFFFFL);
                DrawScopeCanvas.drawLine(canvas2D, -4294967296L, lineStart, lineEnd, unit * 0.016f, 0.7f, 416);
            }
        }
        long base = ((long) Float.floatToRawIntBits(pose.faceX) << 32) | (Float.floatToRawIntBits(pose.mouthY) & 0xFFFFFFFFL);
        float baseX = Float.intBitsToFloat((int) (base >> 32));
        float baseY = Float.intBitsToFloat((int) (base & 0xFFFFFFFFL));
        float mouthOpen = sprite.mouthOpen;
        // An open mouth takes precedence over every expression. This branch returns early, so none
        // of the closed-mouth shapes below are drawn.
        if (mouthOpen > 0.05f) {
            float mouthWidth = Easing.scaleOffset(mouthOpen, 0.24f, 0.16f, unit) * pose.scale;
            // Height grows linearly with opening. With mouthOpen 1, unit 100 and scale 1 it is 42,
            // and at the 0.05 threshold it is about 11.6.
            float mouthHeight = (mouthOpen * 0.32f + 0.1f) * unit * pose.scale;
            PathBuilder pointedSmile = PathFactory.create();
            // The outline starts at the left corner, 0.3·height above baseY. A quad reaches the
            // right corner with its control slightly higher, and two cubics sweep down to a bottom
            // point 0.62·height below baseY and back.
            pointedSmile.moveTo(baseX - mouthWidth / 2.0f, baseY - mouthHeight * 0.3f);
            pointedSmile.quadTo(baseX, baseY - mouthHeight * 0.45f, baseX + mouthWidth / 2.0f, baseY - mouthHeight * 0.3f);
            pointedSmile.cubicTo(baseX + mouthWidth * 0.55f, baseY + mouthHeight * 0.4f, baseX + mouthWidth * 0.25f, baseY + mouthHeight * 0.62f, baseX, baseY + mouthHeight * 0.62f);
            pointedSmile.cubicTo(baseX - mouthWidth * 0.25f, baseY + mouthHeight * 0.62f, baseX - mouthWidth * 0.55f, baseY + mouthHeight * 0.4f, baseX - mouthWidth / 2.0f, baseY - mouthHeight * 0.3f);
            pointedSmile.close();
            // The shape is filled first. The tongue and outline are layered over it.
            DrawScopeCanvas.drawPath(canvas2D, pointedSmile, -46690507870437376L, 0.0f, null, 60);
            RenderContext state = canvas2D.getDrawState();
            long savedSize = state.getSize();
            state.canvas().save();
            try {
                ((Transform) state.transform).clipPath(pointedSmile, 1);
                // The tongue oval is 0.64·mouthWidth wide, starting 0.32·mouthWidth left, so it is
                // centred on the mouth.
                float tongueX = baseX - 0.32f * mouthWidth;
                float tongueY = 0.15f * mouthHeight + baseY;
                DrawScopeCanvas.drawOval(canvas2D, -146673133158400L, ((long) Float.floatToRawIntBits(tongueX) << 32) | (Float.floatToRawIntBits(tongueY) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(mouthWidth * 0.64f) << 32) | (Float.floatToRawIntBits(mouthHeight * 0.6f) & 0xFFFFFFFFL), 0.0f, null, 120);
            } finally {
                Easing.restoreTransform(state, savedSize);
            }
            // The outline is stroked after the clip is restored, so it is drawn in full over the
            // fill and tongue.
            DrawScopeCanvas.drawPath(canvas2D, pointedSmile, baseColor, 0.0f, new ParticleParams(unit * 0.025f, 0.0f, 0, 1, 22), 52);
            return;
        }
        // Ordinals 1 and 6 skip every branch below and fall through to the final arc. Ordinal 3
        // draws a zigzag, ordinal 5 a small ring, and all others the double smile.
        int ordinal = sprite.expression.ordinal();
        if (ordinal != 1) {
            if (ordinal == 3) {
                PathBuilder path2D = PathFactory.create();
                float halfWidth = unit * 0.13f;
                path2D.moveTo(baseX - halfWidth, baseY);
                // Six segments follow the start point. Their y alternates between baseY on even i
                // and 0.04·unit below it on odd i.
                for (int i = 1; i < 7; i++) {
                    path2D.lineTo(Easing.mulAdd(i, unit, 0.044f, baseX - halfWidth), baseY + (i % 2 == 0 ? 0.0f : 0.04f * unit));
                }
                DrawScopeCanvas.drawPath(canvas2D, path2D, baseColor, 0.0f, new ParticleParams(unit * 0.04f, 0.0f, 1, 1, 18), 52);
                return;
            }
            if (ordinal == 5) {
                // A ring of radius 0.05·unit drawn with a 0.035·unit stroke.
                DrawScopeCanvas.drawCircle(canvas2D, baseColor, unit * 0.05f, base, 0.0f, new ParticleParams(unit * 0.035f, 0.0f, 0, 0, 30), 104);
                return;
            }
            if (ordinal != 6) {
                // A Happy expression widens the double smile by 25%.
                float smileScale = sprite.expression == Expression.Happy ? 1.25f : 1.0f;
                for (int sign : new int[]{-1, 1}) {
                    // size here is 0.06·unit. For sign -1 the arc box starts 0.12·unit·smileScale
                    // left of baseX, and for sign +1 it starts at baseX. The two arcs meet at the
                    // centre, each 0.12·unit·smileScale wide (15 at unit 100 when Happy).
                    long topLeft = ((long) Float.floatToRawIntBits(sign * unit * 0.06f * smileScale + baseX - size * smileScale) << 32)
                            | (Float.floatToRawIntBits(baseY - unit * 0.05f) & 0xFFFFFFFFL);
                    long arcSize = ((long) Float.floatToRawIntBits(unit * 0.12f * smileScale) << 32)
                            | (Float.floatToRawIntBits(unit * 0.1f) & 0xFFFFFFFFL);
                    DrawScopeCanvas.drawArc(canvas2D, baseColor, 0.0f, 180.0f, false, topLeft, arcSize, 0.0f, new ParticleParams(unit * 0.045f, 0.0f, 1, 0, 26), 832);
                }
                return;
            }
        }
        // The y offset is unit·0, so the arc is shifted only left.
        long center = BitPacker.subtract(base, ((long) Float.floatToRawIntBits(unit * 0.11f) << 32) | (Float.floatToRawIntBits(unit * 0.0f) & 0xFFFFFFFFL));
        // The arc box is 0.22 by 0.14·unit. Its left edge is 0.11·unit left of baseX, so it is
        // centred horizontally and hangs below the mouth line.
        long eggRadius = ((long) Float.floatToRawIntBits(unit * 0.22f) << 32) | (Float.floatToRawIntBits(unit * 0.14f) & 0xFFFFFFFFL);
        DrawScopeCanvas.drawArc(canvas2D, baseColor, 205.0f, 130.0f, false, center, eggRadius, 0.0f, new ParticleParams(unit * 0.05f, 0.0f, 1, 0, 26), 832);
    }
    /**
     * Draws a bursting ring of seven petals and four orbiting flashes around position. frame is
     * the burst progress, and drawBody only calls this for frame in 0..1.
     */
    public static final void drawPetals(DrawScopeCanvas canvas2D, long position, float frame, float radius) {
        // Every petal and flash fades with 1 - frame, so at frame 1 they are fully transparent.
        float inverseFrame = 1.0f - frame;
        for (int i = 0; i < 7; i++) {
            float petalRadius = (MathUtil.wave(frame) * 0.6f + 0.3f) * radius;
            // Petals sit 2π/7 apart, offset by 0.3 rad. Their y offset is squashed to 0.7 so the
            // ring reads as an ellipse.
            double angle = i * 6.2831855f / 7.0f + 0.3f;
            float x = (float) Math.cos(angle) * petalRadius, y = (float) Math.sin(angle) * petalRadius * 0.7f;
            long petalCenter = BitPacker.add(position, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
            float petalRadiusIncrement = Easing.randomScaled(0.12f, 0.22f, radius, i, 1700);
            float petalRadiusCurrent = (MathUtil.wave(frame) * 0.7f + 0.5f) * petalRadiusIncrement;
            // Each petal is a filled circle at 0.9 of the fade, outlined in a second color with a
            // stroke of 0.02·radius.
            DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, petalRadiusCurrent, petalCenter, inverseFrame * 0.9f, null, 112);
            DrawScopeCanvas.drawCircle(canvas2D, 3674937295934324736L, petalRadiusCurrent, petalCenter, inverseFrame, new ParticleParams(radius * 0.02f, 0.0f, 0, 0, 30), 96);
        }
        for (int i = 0; i < 4; i++) {
            // The four flashes sit a quarter turn apart, and the whole set turns 2 rad per unit of
            // frame.
            double angle = 2.0f * frame + i * 6.2831855f / 4.0f;
            long direction = ((long) Float.floatToRawIntBits((float) Math.cos(angle)) << 32) | (Float.floatToRawIntBits((float) Math.sin(angle)) & 0xFFFFFFFFL);
            long flashCenter = BitPacker.add(position, BitPacker.scale(Easing.scaleOffset(frame, 0.6f, 0.6f, radius), direction));
            Visuals.drawFlash(0.08f * radius, inverseFrame, flashCenter, -4294967296L, canvas2D);
        }
    }
    public static final void drawFaceDetails(DrawScopeCanvas canvas2D, Sprite sprite, Pose pose, float time) {
        float unit = pose.unit;
        float fill = sprite.fillLevel;
        // Above 0.8 fill level, puffs rise from both sides. intensity maps 0.8..1 to 0..1, so fill
        // 0.9 gives 0.5.
        if (fill > 0.8f) {
            float intensity = (fill - 0.8f) / 0.2f;
            for (int n : new int[]{-1, 1}) {
                for (int i = 0; i < 4; i++) {
                    float side = n;
                    // Each puff's phase wraps in 0..1. It is staggered by i/4 per puff and by
                    // ±0.13 between the two sides, and advances 1.6 per time unit.
                    float frame = MathUtil.wrap(side * 0.13f + (i / 4.0f + 1.6f * time), 1.0f);
                    float centerX = pose.centerX;
                    float spread = pose.bodyWidth * 0.4f;
                    float rise = frame * unit;
                    float midY = pose.getMidY();
                    float y = pose.bodyHeight * 0.15f + midY - rise * 1.1f;
                    // As frame rises the puff moves up by 1.1·rise and outward by 0.7·rise from
                    // 0.4·bodyWidth off centre. Its alpha (1 - frame) fades it out before it
                    // wraps.
                    long blush = ((long) Float.floatToRawIntBits((rise * 0.7f + spread) * side + centerX) << 32)
                            | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
                    DrawScopeCanvas.drawCircle(canvas2D, -6213413223006208L, Easing.scaleOffset(frame, 0.16f, 0.08f, unit), blush, (1.0f - frame) * intensity * 0.9f, null, 112);
                }
            }
        }
        if (sprite.fumeAmount > 0.01f) {
            for (int i = 0; i < 5; i++) {
                float fi = i;
                // Five fume puffs are staggered by a fifth of a cycle and advance 2.2 per time
                // unit. Each sways sideways on a sine of its own phase while rising 1.2·unit per
                // cycle.
                float frame = MathUtil.wrap(fi / 5.0f + 2.2f * time, 1.0f);
                long fumeCenter = ((long) Float.floatToRawIntBits(Easing.mulAdd((float) Math.sin(7.0f * frame + fi), unit, 0.18f, pose.centerX)) << 32)
                        | (Float.floatToRawIntBits(pose.getMidY() - frame * unit * 1.2f) & 0xFFFFFFFFL);
                DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, Easing.scaleOffset(frame, 0.14f, 0.06f, unit), fumeCenter, (1.0f - frame) * sprite.fumeAmount * 0.85f, null, 112);
            }
            float halfLine = unit * 0.12f;
            float lineY = 0.05f * unit;
            long start = ((long) Float.floatToRawIntBits(pose.centerX - halfLine) << 32) | (Float.floatToRawIntBits(pose.getMidY() - lineY) & 0xFFFFFFFFL);
            long end = ((long) Float.floatToRawIntBits(pose.centerX + halfLine) << 32) | (Float.floatToRawIntBits(pose.getMidY() - lineY) & 0xFFFFFFFFL);
            // The flat line over the centre flickers at 40 radians per time unit. Its alpha is
            // computed from that sine and fumeAmount.
            DrawScopeCanvas.drawLine(canvas2D, -4294967296L, start, end, unit * 0.03f, Easing.scaleOffset((float) Math.sin(40.0f * time), 0.5f, 0.5f, sprite.fumeAmount), 416);
        }
        if (sprite.sparkleAmount > 0.01f) {
            for (int i = 0; i < 6; i++) {
                float fi = i;
                // phase stays in 0..1 because it is (sin + 1)/2. It drives both the size and the
                // alpha of each sparkle.
                float phase = ((float) Math.sin(fi * 1.7f + 6.0f * time) + 1.0f) / 2.0f;
                // Six sparkles are evenly spaced on an ellipse of radii 0.65·bodyWidth by
                // 0.6·bodyHeight around a point 0.55·bodyHeight above base. The ring turns 0.8 rad
                // per time unit.
                double angle = time * 0.8f + 6.2831855f * fi / 6.0f;
                float pointX = Easing.mulAdd((float) Math.cos(angle), pose.bodyWidth, 0.65f, pose.centerX);
                float ringY = pose.baseY - pose.bodyHeight * 0.55f;
                float pointY = Easing.mulAdd((float) Math.sin(angle), pose.bodyHeight, 0.6f, ringY);
                long point = ((long) Float.floatToRawIntBits(pointX) << 32) | (Float.floatToRawIntBits(pointY) & 0xFFFFFFFFL);
                Visuals.drawFlash(Easing.scaleOffset(phase, 0.08f, 0.06f, unit), Easing.scaleOffset(phase, 0.6f, 0.4f, sprite.sparkleAmount), point, -13473312407552L, canvas2D);
            }
        }
        if (sprite.musicAmount > 0.01f) {
            for (int i = 0; i < 3; i++) {
                float fi = i;
                // Three notes are a third of a cycle apart. Each drifts up 1.3·unit and right
                // 0.9·unit per cycle, with a sine wiggle.
                float frame = MathUtil.wrap(fi / 3.0f + time * 0.9f, 1.0f);
                float startX = pose.bodyWidth * 0.3f + pose.centerX;
                float rise = frame * unit;
                float noteX = Easing.mulAdd((float) Math.sin(9.0f * frame + fi), unit, 0.08f, rise * 0.9f + startX);
                float noteY = pose.mouthY - rise * 1.3f;
                long note = ((long) Float.floatToRawIntBits(noteX) << 32) | (Float.floatToRawIntBits(noteY) & 0xFFFFFFFFL);
                float noteWidth = unit * 0.13f;
                // sin(frame·π) is 0 at frame 0 and 1 and peaks at 0.5. Each note fades in and out
                // over its cycle instead of popping when frame wraps.
                float alpha = sprite.musicAmount * (float) Math.sin(frame * 3.1415927f);
                RenderContext state = canvas2D.getDrawState();
                long savedSize = state.getSize();
                state.canvas().save();
                // headHeight is declared outside the try so the curl below can use it. The catch
                // always rethrows, so the value is assigned whenever control reaches the curl.
                float headHeight;
                try {
                    // Only the note head is tilted, by -20° about the note centre. The stem and
                    // curl are drawn after the restore, unrotated.
                    state.getTransform().rotate(-20.0f, note);
                    long topLeft = BitPacker.subtract(note, ((long) Float.floatToRawIntBits(noteWidth * 0.5f) << 32) | (Float.floatToRawIntBits(noteWidth * 0.35f) & 0xFFFFFFFFL));
                    headHeight = noteWidth * 0.7f;
                    DrawScopeCanvas.drawOval(canvas2D, -55391879683899392L, topLeft, ((long) Float.floatToRawIntBits(noteWidth) << 32) | (Float.floatToRawIntBits(headHeight) & 0xFFFFFFFFL), alpha, null, 112);
                } catch (Throwable t) {
                    Easing.restoreTransform(state, savedSize);
                    throw t;
                }
                state.canvas().restore();
                state.setSize(savedSize);

                float stemX = 0.42f * noteWidth;
                float up = -noteWidth;
                // The stem runs from 0.1 to 2 note widths above the head, at 0.42·noteWidth to the
                // right. stemTop also anchors the curl.
                long stemTop = BitPacker.add(note, ((long) Float.floatToRawIntBits(stemX) << 32) | (Float.floatToRawIntBits(up * 2.0f) & 0xFFFFFFFFL));
                long stemBottom = BitPacker.add(note, ((long) Float.floatToRawIntBits(stemX) << 32) | (Float.floatToRawIntBits(up * 0.1f) & 0xFFFFFFFFL));
                float stemWidth = noteWidth * 0.16f;
                DrawScopeCanvas.drawLine(canvas2D, -55391879683899392L, stemBottom, stemTop, stemWidth, alpha, 432);

                PathBuilder curl = PathFactory.create();
                float stemTopX = Float.intBitsToFloat((int) (stemTop >> 32));
                float stemTopY = Float.intBitsToFloat((int) (stemTop & 0xFFFFFFFFL));
                curl.moveTo(stemTopX, stemTopY);
                curl.quadTo(stemTopX + headHeight, noteWidth * 0.4f + stemTopY, noteWidth * 0.45f + stemTopX, noteWidth * 1.1f + stemTopY);
                DrawScopeCanvas.drawPath(canvas2D, curl, -55391879683899392L, alpha, new ParticleParams(stemWidth, 0.0f, 1, 0, 26), 48);
            }
        }
        if (sprite.sleepiness > 0.01f) {
            for (int i = 0; i < 3; i++) {
                // Three marks cycle slowly at 0.45 per time unit. Each rises 1.1·unit and drifts
                // right 0.8·unit per cycle, starting 0.25·bodyWidth right of centre.
                float frame = MathUtil.wrap(i / 3.0f + time * 0.45f, 1.0f);
                float startX = pose.bodyWidth * 0.25f + pose.centerX;
                float rise = frame * unit;
                float markCenterY = unit * 0.2f + (pose.getMidY() - rise * 1.1f);
                long mark = ((long) Float.floatToRawIntBits(rise * 0.8f + startX) << 32)
                        | (Float.floatToRawIntBits(markCenterY) & 0xFFFFFFFFL);
                float markSize = Easing.scaleOffset(frame, 0.12f, 0.12f, unit);
                // Like the notes, each mark fades in and out over its cycle through sin(frame·π).
                float markAlpha = sprite.sleepiness * (float) Math.sin(frame * 3.1415927f);
                PathBuilder zPath = PathFactory.create();
                float markX = Float.intBitsToFloat((int) (mark >> 32));
                float markY = Float.intBitsToFloat((int) (mark & 0xFFFFFFFFL));
                float half = markSize / 2.0f;
                // a "Z" drawn as three strokes
                zPath.moveTo(markX - half, markY - half);
                zPath.lineTo(markX + half, markY - half);
                zPath.lineTo(markX - half, markY + half);
                zPath.lineTo(markX + half, markY + half);
                // The Z is stroked twice, first wide at 0.2·markSize in one color, then thin at
                // 0.09·markSize in -4294967296L. The thin stroke sits inside the wide one as an
                // outline.
                DrawScopeCanvas.drawPath(canvas2D, zPath, -55391879683899392L, markAlpha, new ParticleParams(markSize * 0.2f, 0.0f, 1, 1, 18), 48);
                DrawScopeCanvas.drawPath(canvas2D, zPath, -4294967296L, markAlpha * 0.9f, new ParticleParams(markSize * 0.09f, 0.0f, 1, 1, 18), 48);
            }
            // The bubble is drawn only inside the sleepiness branch, so bubbleSize has no effect
            // while sleepiness is 0.01 or less.
            if (sprite.bubbleSize > 0.0f) {
                long bubble = ((long) Float.floatToRawIntBits(pose.bodyWidth * 0.08f + pose.faceX) << 32) | (Float.floatToRawIntBits(pose.mouthY - pose.eyeHeight * 0.2f) & 0xFFFFFFFFL);
                // Radius is linear in bubbleSize: 0.28·unit at bubbleSize 1, or 28 at unit 100.
                float radius = 0.28f * unit * sprite.bubbleSize;
                List colors = Lists.of(new ColorValue[]{new ColorValue(3721619256819843072L), new ColorValue(-8600229323665833984L)});
                DrawScopeCanvas.drawCircleBrush(canvas2D, new RadialGradientBrush(colors, null, bubble, radius), radius, bubble, 0.0f, null, 120);
                DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, radius, bubble, 0.8f, new ParticleParams(unit * 0.02f, 0.0f, 0, 0, 30), 96);
                float shine = -radius * 0.35f;
                // The shine dot is offset by -0.35·radius on both axes, so it sits up and to the
                // left of the bubble centre.
                DrawScopeCanvas.drawCircle(canvas2D, -4294967296L, radius * 0.22f, BitPacker.add(bubble, ((long) Float.floatToRawIntBits(shine) << 32) | (Float.floatToRawIntBits(shine) & 0xFFFFFFFFL)), 0.9f, null, 112);
            }
        }
    }

    public static final void drawBody(DrawScopeCanvas canvas, Sprite sprite, AgentType agent, float size, float groundY, float time,
            Pose pose, int index, Shading shading, Function2 beforeDetails, Function2 afterDetails, boolean drawShadow) {
        // The Pose owns this path, and it is rebuilt each call by buildBodyPath.
        PathBuilder bodyPath = pose.bodyPath;
        // Returning here happens before any drawing and before the Pose is written, so an
        // invisible sprite leaves the Pose with its last values.
        if (!sprite.visible) {
            return;
        }
        FloatPair scale = computeScale(sprite, size, time);
        float bodyWidth = ((Number) scale.first).floatValue();
        float bodyHeight = ((Number) scale.second).floatValue();
        long base = getPosition(sprite, groundY);
        float baseX = Float.intBitsToFloat((int) (base >> 32));
        float baseY = Float.intBitsToFloat((int) (base & 0xFFFFFFFFL));
        float halfHeight = bodyHeight * 0.5f;
        // center is the middle of the body's height. The body rotation, light vector and gloss are
        // all measured from it.
        long center = ((long) Float.floatToRawIntBits(baseX) << 32) | (Float.floatToRawIntBits(baseY - halfHeight) & 0xFFFFFFFFL);
        long toLight = BitPacker.subtract(shading.lightPosition, center);
        float lightDistance = (float) Math.hypot(Float.intBitsToFloat((int) (toLight >> 32)), Float.intBitsToFloat((int) (toLight & 0xFFFFFFFFL)));
        // The distance is floored at 1 so the divisions below can't blow up. If the light sits
        // exactly on center, toLight is (0,0) and lightX and lightY both come out 0.
        if (lightDistance < 1.0f) {
            lightDistance = 1.0f;
        }
        float lightX = Float.intBitsToFloat((int) (toLight >> 32)) / lightDistance;
        float lightY = Float.intBitsToFloat((int) (toLight & 0xFFFFFFFFL)) / lightDistance;
        float flush = sprite.flush;
        // Flush pulls the body color toward flushColor by up to 70%. At flush 0.5 the blend weight
        // is 0.35.
        long bodyColor = flush > 0.0f ? ColorUtil.blend(agent.primaryColor, flush * 0.7f, sprite.flushColor) : agent.primaryColor;
        long outlineColor = agent.secondaryColor;
        if (sprite.flush > 0.0f) {
            outlineColor = ColorUtil.blend(outlineColor, sprite.flush * 0.7f, ColorUtil.fromArgb(4283121576L));
        }
        // Shadow strength falls as the sprite hops, then is clamped to 0.25..1. At size 100, hop
        // 150 gives 0.5, and hop 300 or more gives the 0.25 floor. With drawShadow false it is 0
        // and all three ground layers are skipped.
        float shadow = drawShadow ? Ranges.clamp(1.0f - sprite.hop / (size * 3.0f), 0.25f, 1.0f) : 0.0f;
        // Because y grows downward, a light above gives a negative lightY and so a facing near 1.
        // A light level with or below center is held at 0.12.
        float facing = Ranges.clamp(-lightY, 0.12f, 1.0f);
        if (shadow > 0.0f) {
            // ground shadow, pushed away from the light
            float shift = ((1.0f - facing) * 0.55f + 0.25f) * (-lightX * bodyWidth);
            // The shadow centre uses sprite.x and groundY directly. Hop does not lift it; hop only
            // shrinks and fades it through shadow.
            long shadowCenter = ((long) Float.floatToRawIntBits(shift * 0.6f + sprite.x) << 32) | (Float.floatToRawIntBits(groundY) & 0xFFFFFFFFL);
            float shadowRadius = (Math.abs(shift) + bodyWidth * 0.62f) * shadow;
            RenderContext state = canvas.getDrawState();
            long savedSize = state.getSize();
            state.canvas().save();
            try {
                // Scaling y by 0.16 about the shadow centre flattens the round radial gradient
                // into a thin ellipse on the ground.
                state.getTransform().scale(shadowCenter, 1.0f, 0.16f);
                RadialGradientBrush brush = Gradients.radialStops(new FloatPair[]{
                        new FloatPair(0.0f, new ColorValue(ColorValue.withAlpha(shadow * 0.32f, -72057594037927936L))),
                        new FloatPair(0.6f, new ColorValue(ColorValue.withAlpha(shadow * 0.14f, -72057594037927936L))),
                        new FloatPair(1.0f, new ColorValue(0L))}, shadowCenter, shadowRadius);
                DrawScopeCanvas.drawCircleBrush(canvas, brush, shadowRadius, shadowCenter, 0.0f, null, 120);
            } finally {
                Easing.restoreTransform(state, savedSize);
            }
            // contact shadow right under the body
            long contactCenter = ((long) Float.floatToRawIntBits(sprite.x) << 32) | (Float.floatToRawIntBits(groundY) & 0xFFFFFFFFL);
            RenderContext contactState = canvas.getDrawState();
            long contactSize = contactState.getSize();
            contactState.canvas().save();
            try {
                contactState.getTransform().scale(contactCenter, 1.0f, 0.12f);
                // The contact shadow's alpha is 0.45·shadow², so it fades faster than the cast
                // shadow as the sprite rises. At shadow 0.5 it is about 0.11.
                List list = Lists.of(new ColorValue[]{new ColorValue(ColorValue.withAlpha(shadow * 0.45f * shadow, -72057594037927936L)), new ColorValue(0L)});
                float contactRadius = bodyWidth * 0.42f * shadow;
                DrawScopeCanvas.drawCircleBrush(canvas, Gradients.radial(list, contactCenter, contactRadius), contactRadius, contactCenter, 0.0f, null, 120);
            } finally {
                Easing.restoreTransform(contactState, contactSize);
            }
            // colored glow reflected on the ground
            long glowCenter = ((long) Float.floatToRawIntBits(sprite.x - lightX * bodyWidth * 0.28f) << 32) | (Float.floatToRawIntBits(size * 0.02f + groundY) & 0xFFFFFFFFL);
            // pulse swings between 0.6 and 1. Adding index puts each sprite's glow out of phase
            // with the others.
            float pulse = (float) Math.sin(time * 3.0f + index) * 0.2f + 0.8f;
            RenderContext glowState = canvas.getDrawState();
            long glowSize = glowState.getSize();
            glowState.canvas().save();
            try {
                glowState.getTransform().scale(glowCenter, 1.0f, 0.22f);
                List list = Lists.of(new ColorValue[]{new ColorValue(ColorValue.withAlpha(shadow * 0.75f * pulse, ColorUtil.blend(bodyColor, 0.6f, -4294967296L))), new ColorValue(ColorValue.withAlpha(shadow * 0.25f, bodyColor)), new ColorValue(0L)});
                float glowRadius = bodyWidth * 0.3f * shadow;
                DrawScopeCanvas.drawCircleBrush(canvas, Gradients.radial(list, glowCenter, glowRadius), glowRadius, glowCenter, 0.0f, null, 120);
            } finally {
                Easing.restoreTransform(glowState, glowSize);
            }
        }
        float rotation = sprite.rotation;
        RenderContext bodyState = canvas.getDrawState();
        long bodySize = bodyState.getSize();
        bodyState.canvas().save();
        try {
            // Everything up to the finally block rotates with the body about center. That covers
            // the limbs, shading, face, ears and accessories.
            bodyState.getTransform().rotate(rotation, center);
            // These pose fields must be written before drawArms, drawAntennae, drawFace, drawEars
            // and drawFaceDetails run, because those helpers read them.
            pose.centerX = baseX;
            pose.baseY = baseY;
            pose.bodyWidth = bodyWidth;
            pose.bodyHeight = bodyHeight;
            pose.unit = size;
            pose.scale = sprite.scale;
            pose.time = time;
            pose.rotation = sprite.rotation;
            // lookX moves the face sideways by up to 0.08·bodyWidth per unit of lookX.
            pose.faceX = sprite.lookX * bodyWidth * 0.08f + baseX;
            float eyeLine = baseY - 0.47f * bodyHeight;
            float eyeY = pose.eyeY = sprite.lookY * bodyHeight * 0.04f + eyeLine;
            pose.eyeSpacing = bodyWidth * 0.19f;
            float spriteScale = sprite.scale;
            pose.eyeWidth = size * 0.19f * spriteScale;
            // eyeHeight is set here and mouthY is placed below the eye line by eyeHeight·stretch.
            // With size 100, scale 1, stretch 1, lookY 0 and bodyHeight 172, eyeY is baseY-80.84
            // and mouthY is baseY-54.84.
            pose.mouthY = (pose.eyeHeight = 0.26f * size * spriteScale) * sprite.stretch + eyeY;
            // The path must be rebuilt before the clip below and before the outline strokes, which
            // all read pose.bodyPath.
            buildBodyPath(bodyPath, baseX, baseY, bodyWidth, bodyHeight);
            // Arms fade out as ears or antennae fade in. With earAmount 0.3 and antennaAmount 0.8,
            // arms are drawn at alpha 0.2.
            float armAlpha = 1.0f - Math.max(sprite.earAmount, sprite.antennaAmount);
            if (armAlpha > 0.01f) {
                drawArms(canvas, pose, -1, sprite.leftArmAngle, sprite.leftArmReach, bodyColor, outlineColor, armAlpha);
                drawArms(canvas, pose, 1, sprite.rightArmAngle, sprite.rightArmReach, bodyColor, outlineColor, armAlpha);
            }
            float antenna = sprite.antennaAmount;
            if (antenna > 0.01f) {
                drawAntennae(canvas, pose, bodyColor, outlineColor, antenna);
            }
            // The head transform is set up only when bob or tilt is non-zero. Both paths call
            // drawBehind with the same arguments.
            if (sprite.headBob == 0.0f && sprite.headTilt == 0.0f) {
                Accessories.drawBehind(canvas, sprite.accessory, pose, agent);
            } else {
                RenderContext headState = canvas.getDrawState();
                long headSize = headState.getSize();
                headState.canvas().save();
                try {
                    Transform transform = headState.getTransform();
                    transform.translate(0.0f, -sprite.headBob);
                    float tilt = sprite.headTilt;
                    float pivotX = pose.centerX;
                    // The head tilts about a point 0.12·bodyHeight below the pose's mid y, on the
                    // body's centre line.
                    float pivotY = pose.bodyHeight * 0.12f + pose.getMidY();
                    transform.rotate(tilt, ((long) Float.floatToRawIntBits(pivotX) << 32) | (Float.floatToRawIntBits(pivotY) & 0xFFFFFFFFL));
                    Accessories.drawBehind(canvas, sprite.accessory, pose, agent);
                } finally {
                    headState.canvas().restore();
                    headState.setSize(headSize);
                }
            }
            float lightOffsetX = lightX * bodyWidth;
            float shadeTop = bodyHeight * 1.5f;
            float glossX = lightOffsetX * 0.2f;
            float glossY = lightY * bodyHeight;
            float rimX = lightOffsetX * 0.55f;
            float rimY = 0.55f * glossY;
            float bellyOffset = bodyWidth * 0.34f;
            // The shading rectangle runs from baseY-1.5·bodyHeight down to baseY+0.5·bodyHeight
            // and spans ±bodyWidth. It is larger than the body, and the clip below trims it to the
            // body shape.
            long boundsTopLeft = ((long) Float.floatToRawIntBits(baseX - bodyWidth) << 32) | (Float.floatToRawIntBits(baseY - shadeTop) & 0xFFFFFFFFL);
            long boundsSize = ((long) Float.floatToRawIntBits(bodyWidth * 2.0f) << 32) | (Float.floatToRawIntBits(bodyHeight * 2.0f) & 0xFFFFFFFFL);
            RenderContext clipState = canvas.getDrawState();
            long clipSize = clipState.getSize();
            clipState.canvas().save();
            try {
                // From here to the matching finally, every layer is clipped to the body outline.
                clipState.getTransform().clipPath(bodyPath, 1);
                if (beforeDetails != null) {
                    // beforeDetails receives the canvas and the filled Pose. It draws inside the
                    // clip but under all the shading layers.
                    beforeDetails.invoke(canvas, pose);
                }
                FloatPair[] stops = new FloatPair[4];
                stops[0] = new FloatPair(0.0f, new ColorValue(ColorValue.withAlpha(0.5f, ColorUtil.blend(bodyColor, 0.15f, -4294967296L))));
                stops[1] = new FloatPair(0.55f, new ColorValue(ColorValue.withAlpha(0.66f, bodyColor)));
                stops[2] = new FloatPair(0.82f, new ColorValue(ColorValue.withAlpha(0.82f, ColorUtil.blend(bodyColor, 0.25f, outlineColor))));
                stops[3] = new FloatPair(1.0f, new ColorValue(ColorValue.withAlpha(0.95f, outlineColor)));
                long gradientCenter = ((long) Float.floatToRawIntBits(lightOffsetX * 0.06f + baseX) << 32) | (Float.floatToRawIntBits(baseY - halfHeight) & 0xFFFFFFFFL);
                // The radial body gradient is centred on the body's mid height, nudged
                // 0.06·bodyWidth toward the light. It reaches 0.62 of the larger body dimension,
                // going from a light inner tint to outlineColor at the edge.
                RadialGradientBrush bodyBrush = Gradients.radialStops(stops, gradientCenter, Math.max(bodyWidth, bodyHeight) * 0.62f);
                DrawScopeCanvas.drawRectBrush(canvas, bodyBrush, boundsTopLeft, boundsSize, 0.0f, null, 0, 120);
                DrawScopeCanvas.drawRect(canvas, ColorValue.withAlpha(0.1f, shading.ambientColor), boundsTopLeft, boundsSize, 0.0f, null, 0, 120);
                List glossColors = Lists.of(new ColorValue[]{new ColorValue(0L), new ColorValue(ColorValue.withAlpha(0.32f, outlineColor))});
                long glossStart = BitPacker.add(center, ((long) Float.floatToRawIntBits(glossX) << 32) | (Float.floatToRawIntBits(glossY * 0.2f) & 0xFFFFFFFFL));
                // The gloss gradient runs from a point pushed toward the light to a point pulled
                // away from it. It goes from transparent to a 0.32-alpha outline tint on the side
                // away from the light.
                GradientBrush glossBrush = Gradients.linear(glossColors, glossStart,
                        BitPacker.subtract(center, ((long) Float.floatToRawIntBits(rimX) << 32) | (Float.floatToRawIntBits(rimY) & 0xFFFFFFFFL)));
                DrawScopeCanvas.drawRectBrush(canvas, glossBrush, boundsTopLeft, boundsSize, 0.0f, null, 0, 120);
                long highlightCenter = ((long) Float.floatToRawIntBits(baseX - lightOffsetX * 0.22f) << 32) | (Float.floatToRawIntBits(baseY - bodyHeight * 0.24f) & 0xFFFFFFFFL);
                List highlightColors = Lists.of(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.7f, ColorUtil.blend(agent.accentColor, 0.35f, shading.lightColor))), new ColorValue(0L)});
                float highlightRadius = bodyWidth * 0.45f;
                DrawScopeCanvas.drawCircleBrush(canvas, Gradients.radial(highlightColors, highlightCenter, highlightRadius), highlightRadius, highlightCenter, 0.0f, null, 120);
                // small bubbles rising inside the body
                for (int bubble = 0; bubble < 4; bubble++) {
                    // Each bubble's speed, start phase, drift and size come from MathUtil.noise
                    // seeded with index and the bubble number, so each sprite has its own stable
                    // pattern.
                    float progress = MathUtil.wrap((MathUtil.noise(index + bubble) * 0.06f + 0.1f) * time + MathUtil.noise(index * 7 + bubble), 1.0f);
                    float drift = (MathUtil.noise(index * 3 + bubble) - 0.5f) * bodyWidth * 0.6f + baseX;
                    float bubbleX = (float) Math.sin(time + bubble) * bodyWidth * 0.03f + drift;
                    float bubbleY = baseY - (progress * 0.75f + 0.1f) * bodyHeight;
                    float bubbleRadius = (MathUtil.noise(index * 5 + bubble) * 0.035f + 0.03f) * size;
                    // sin(progress·π) fades each bubble in at the bottom and out at the top, so
                    // the wrap in progress is not visible.
                    float bubbleAlpha = (float) Math.sin(progress * 3.1415927f) * 0.6f;
                    long bubbleCenter = ((long) Float.floatToRawIntBits(bubbleX) << 32) | (Float.floatToRawIntBits(bubbleY) & 0xFFFFFFFFL);
                    DrawScopeCanvas.drawCircle(canvas, -4294967296L, bubbleRadius, bubbleCenter, bubbleAlpha * 0.3f, null, 112);
                    DrawScopeCanvas.drawCircle(canvas, -4294967296L, bubbleRadius, bubbleCenter, bubbleAlpha, new ParticleParams(size * 0.012f, 0.0f, 0, 0, 30), 96);
                    DrawScopeCanvas.drawCircle(canvas, -4294967296L, bubbleRadius * 0.3f,
                            ((long) Float.floatToRawIntBits(lightX * bubbleRadius * 0.35f + bubbleX) << 32) | (Float.floatToRawIntBits(lightY * bubbleRadius * 0.35f + bubbleY) & 0xFFFFFFFFL),
                            bubbleAlpha, null, 112);
                }
                // accessoryOverride replaces the accessory only for drawOnBody. drawBehind and
                // drawInFront always get sprite.accessory.
                Hat accessory = sprite.accessoryOverride;
                if (accessory == null) {
                    accessory = sprite.accessory;
                }
                Accessories.drawOnBody(canvas, accessory, pose, agent);
                if (sprite.fillLevel > 0.01f) {
                    // The liquid top rises 1.08·bodyHeight per unit of fill level. At fill 0.5 and
                    // bodyHeight 172 it sits at baseY-92.88.
                    float level = baseY - sprite.fillLevel * 1.08f * bodyHeight;
                    List fillColors = Lists.of(new ColorValue[]{new ColorValue(0L), new ColorValue(ColorValue.withAlpha(0.5f, ColorUtil.fromArgb(4294921549L))), new ColorValue(ColorValue.withAlpha(0.62f, ColorUtil.fromArgb(4292882737L)))});
                    float band = bodyHeight * 0.12f;
                    float fillTop = level - band;
                    GradientBrush fillBrush = Gradients.vertical(fillColors, fillTop, baseY, 8);
                    // The rectangle starts one band above the level and its height is baseY -
                    // level + band, so it always ends at baseY. At fill 0.5 it spans baseY-113.52
                    // to baseY.
                    DrawScopeCanvas.drawRectBrush(canvas, fillBrush,
                            ((long) Float.floatToRawIntBits(baseX - bodyWidth) << 32) | (Float.floatToRawIntBits(fillTop) & 0xFFFFFFFFL),
                            ((long) Float.floatToRawIntBits(bodyWidth * 2.0f) << 32) | (Float.floatToRawIntBits(baseY - level + band) & 0xFFFFFFFFL),
                            0.0f, null, 0, 120);
                }
                if (afterDetails != null) {
                    // afterDetails draws over the fill but under the bottom tint and rim strokes,
                    // still inside the clip.
                    afterDetails.invoke(canvas, pose);
                }
                List bottomColors = Lists.of(new ColorValue[]{new ColorValue(0L), new ColorValue(ColorValue.withAlpha(0.5f, ColorUtil.blend(agent.accentColor, 0.3f, shading.ambientColor)))});
                float bottomHeight = bodyHeight * 0.2f;
                GradientBrush bottomBrush = Gradients.vertical(bottomColors, baseY - bottomHeight, baseY, 8);
                DrawScopeCanvas.drawOvalBrush(canvas, bottomBrush,
                        ((long) Float.floatToRawIntBits(baseX - bellyOffset) << 32) | (Float.floatToRawIntBits(baseY - bottomHeight) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(bodyWidth * 0.68f) << 32) | (Float.floatToRawIntBits(bodyHeight * 0.22f) & 0xFFFFFFFFL));
                // The body outline is stroked 0.24·size wide at 0.2 alpha inside the clip. Only
                // the inner half of the stroke shows, as a soft inner rim.
                DrawScopeCanvas.drawPath(canvas, bodyPath, ColorValue.withAlpha(0.2f, outlineColor), 0.0f, new ParticleParams(size * 0.24f, 0.0f, 0, 0, 30), 52);
                List rimColors = Lists.of(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.95f, shading.lightColor)), new ColorValue(ColorValue.withAlpha(0.0f, shading.lightColor))});
                // A rim-light stroke fades along a line from center+rim offset back to center. It
                // is brightest on the side toward the light.
                DrawScopeCanvas.drawPathBrush(canvas, bodyPath,
                        Gradients.linear(rimColors, BitPacker.add(center, ((long) Float.floatToRawIntBits(rimX) << 32) | (Float.floatToRawIntBits(rimY) & 0xFFFFFFFFL)), center),
                        0.0f, new ParticleParams(size * 0.16f, 0.0f, 0, 0, 30), 52);
            } finally {
                // The clip ends here, so the outline below is drawn at full width outside the
                // body.
                clipState.canvas().restore();
                clipState.setSize(clipSize);
            }
            DrawScopeCanvas.drawPath(canvas, bodyPath, ColorValue.withAlpha(0.6f, outlineColor), 0.0f, new ParticleParams(size * 0.035f, 0.0f, 0, 1, 22), 52);
            float shineX = baseX + glossX - bodyWidth * 0.06f;
            // Uses lightY unless it is below -0.2, which holds the shine at most 0.02·bodyHeight
            // above its rest point at 0.78·bodyHeight. A light from below (lightY 0.5) moves it
            // down by 0.05·bodyHeight.
            float shineY = (!(lightY < -0.2f) ? lightY : -0.2f) * bodyHeight * 0.1f + (baseY - bodyHeight * 0.78f);
            long shine = ((long) Float.floatToRawIntBits(shineX) << 32) | (Float.floatToRawIntBits(shineY) & 0xFFFFFFFFL);
            // The shine ellipse follows the light direction at 0.35 strength. A light straight
            // above gives -20°, and a light directly to the right gives (0 + 90)·0.35 - 20 =
            // 11.5°.
            float shineAngle = ((float) Math.toDegrees((float) Math.atan2(lightY, lightX)) + 90.0f) * 0.35f - 20.0f;
            RenderContext shineState = canvas.getDrawState();
            long shineSize = shineState.getSize();
            shineState.canvas().save();
            try {
                shineState.getTransform().rotate(shineAngle, shine);
                List shineColors = Lists.of(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.95f, -4294967296L)), new ColorValue(ColorValue.withAlpha(0.35f, -4294967296L)), new ColorValue(0L)});
                RadialGradientBrush shineBrush = Gradients.radial(shineColors, shine, bodyWidth * 0.16f);
                long shineTopLeft = BitPacker.subtract(shine, ((long) Float.floatToRawIntBits(bodyWidth * 0.14f) << 32) | (Float.floatToRawIntBits(0.075f * bodyHeight) & 0xFFFFFFFFL));
                DrawScopeCanvas.drawOvalBrush(canvas, shineBrush, shineTopLeft, ((long) Float.floatToRawIntBits(bodyWidth * 0.28f) << 32) | (Float.floatToRawIntBits(bodyHeight * 0.15f) & 0xFFFFFFFFL));
            } finally {
                shineState.canvas().restore();
                shineState.setSize(shineSize);
            }
            float up = -bodyHeight;
            // Two small dots sit up and to the right of the shine. Their offsets are taken from
            // shine's centre, so they move with it.
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, size * 0.05f, BitPacker.add(shine, ((long) Float.floatToRawIntBits(bodyWidth * 0.15f) << 32) | (Float.floatToRawIntBits(0.06f * up) & 0xFFFFFFFFL)), 0.95f, null, 112);
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, size * 0.022f, BitPacker.add(shine, ((long) Float.floatToRawIntBits(bodyWidth * 0.21f) << 32) | (Float.floatToRawIntBits(up * 0.02f) & 0xFFFFFFFFL)), 0.8f, null, 112);
            // A short 34° arc on the top of the body starts at 200° when the light is to the left,
            // and at -62° otherwise.
            float arcStart = lightX < 0.0f ? 200.0f : -62.0f;
            DrawScopeCanvas.drawArc(canvas, -4294967296L, arcStart, 34.0f, false,
                    ((long) Float.floatToRawIntBits(baseX - bodyWidth * 0.44f) << 32) | (Float.floatToRawIntBits(baseY - bodyHeight * 0.96f) & 0xFFFFFFFFL),
                    ((long) Float.floatToRawIntBits(0.88f * bodyWidth) << 32) | (Float.floatToRawIntBits(shadeTop) & 0xFFFFFFFFL),
                    0.6f, new ParticleParams(size * 0.03f, 0.0f, 1, 0, 26), 768);
            // The face is drawn after the outline and outside the clip, so its strokes are not cut
            // by the body edge. It still rotates with the body.
            drawFace(canvas, sprite, pose, agent, time);
            float ears = sprite.earAmount;
            if (ears > 0.01f) {
                drawEars(canvas, pose, bodyColor, outlineColor, ears);
            }
            if (sprite.headBob == 0.0f && sprite.headTilt == 0.0f) {
                Accessories.drawInFront(canvas, sprite.accessory, pose, agent, sprite);
            } else {
                RenderContext headState = canvas.getDrawState();
                long headSize = headState.getSize();
                headState.canvas().save();
                try {
                    Transform transform = headState.getTransform();
                    transform.translate(0.0f, -sprite.headBob);
                    float tilt = sprite.headTilt;
                    float pivotX = pose.centerX;
                    float pivotY = pose.bodyHeight * 0.12f + pose.getMidY();
                    transform.rotate(tilt, ((long) Float.floatToRawIntBits(pivotX) << 32) | (Float.floatToRawIntBits(pivotY) & 0xFFFFFFFFL));
                    Accessories.drawInFront(canvas, sprite.accessory, pose, agent, sprite);
                } finally {
                    headState.canvas().restore();
                    headState.setSize(headSize);
                }
            }
        } finally {
            Easing.restoreTransform(bodyState, bodySize);
        }
        // Face details are drawn after the body rotation is undone. The particles stay upright
        // while their positions still come from the Pose written above.
        drawFaceDetails(canvas, sprite, pose, time);
        if (sprite.badgeAmount > 0.01f) {
            float badgeX = bodyWidth * 0.4f + baseX;
            // As badgeAmount goes from 0 to 1 the badge moves down by 0.12·bodyHeight. At full
            // amount it is 0.66·bodyHeight above base, 0.4·bodyWidth right of centre.
            float badgeY = baseY - (0.78f - sprite.badgeAmount * 0.12f) * bodyHeight;
            long badge = ((long) Float.floatToRawIntBits(badgeX) << 32) | (Float.floatToRawIntBits(badgeY) & 0xFFFFFFFFL);
            float badgeScale = Easing.scaleOffset(sprite.badgeAmount, 0.4f, 0.6f, 0.11f * size);
            RenderContext badgeState = canvas.getDrawState();
            long badgeSize = badgeState.getSize();
            badgeState.canvas().save();
            try {
                Transform transform = badgeState.getTransform();
                // Translating to the badge and scaling by badgeScale puts the wing shape, its
                // -1..1 gradient and the dot at (-0.22, 0.25) in unit shape space. The 0.12 and
                // 0.18 sizes are scaled with it.
                transform.translate(Float.intBitsToFloat((int) (badge >> 32)), Float.intBitsToFloat((int) (badge & 0xFFFFFFFFL)));
                transform.rotate(0.0f, 0L);
                transform.scale(0L, badgeScale, badgeScale);
                PathBuilder shape = Visuals.wingShape;
                List badgeColors = Lists.of(new ColorValue[]{new ColorValue(ColorUtil.fromArgb(4293391871L)), new ColorValue(ColorUtil.fromArgb(4285841660L))});
                DrawScopeCanvas.drawPathBrush(canvas, shape, Gradients.vertical(badgeColors, -1.0f, 1.0f, 8), sprite.badgeAmount, null, 56);
                DrawScopeCanvas.drawPath(canvas, shape, ColorUtil.fromArgb(4281572080L), sprite.badgeAmount * 0.7f, new ParticleParams(0.12f, 0.0f, 0, 0, 30), 48);
                DrawScopeCanvas.drawCircle(canvas, -4294967296L, 0.18f, ((long) Float.floatToRawIntBits(-0.22f) << 32) | (Float.floatToRawIntBits(0.25f) & 0xFFFFFFFFL), sprite.badgeAmount, null, 112);
            } finally {
                Easing.restoreTransform(badgeState, badgeSize);
            }
        }
        float alarm = sprite.alarm;
        if (alarm > 0.01f) {
            // Raising to 2.6 keeps weak alarms small. An alarm of 0.5 gives a strength of about
            // 0.165, and values above 1 are clamped to 1 first.
            float strength = MathUtil.pow(Ranges.clamp(alarm, 0.0f, 1.0f), 2.6f);
            float pulse = Easing.scaleOffset((float) Math.sin(18.0f * time), 0.08f, 1.0f, strength);
            // The corner marks sit at the same 0.34·bodyWidth offset used for the belly tint, near
            // the top of the body.
            float cornerX = baseX + bellyOffsetOf(bodyWidth);
            float cornerY = baseY - bodyHeight * 0.98f;
            drawCorners(canvas, ((long) Float.floatToRawIntBits(cornerX) << 32) | (Float.floatToRawIntBits(cornerY) & 0xFFFFFFFFL), 0.17f * size * pulse);
        }
        if (sprite.dizziness > 0.01f) {
            float orbitY = baseY - bodyHeight - size * 0.15f;
            long orbit = ((long) Float.floatToRawIntBits(baseX) << 32) | (Float.floatToRawIntBits(orbitY) & 0xFFFFFFFFL);
            for (int star = 0; star < 3; star++) {
                float fs = star;
                // Three stars are a third of a turn apart and orbit at 4.5 rad per time unit on an
                // ellipse 0.38·bodyWidth by 0.16·size, centred 0.15·size above the body top.
                double angle = 6.2831855f * fs / 3.0f + 4.5f * time;
                // depth is (sin + 1)/2, so stars on the lower half of the ellipse are drawn larger
                // and more opaque than those on the upper half.
                float depth = ((float) Math.sin(angle) + 1.0f) / 2.0f;
                float offsetX = (float) Math.cos(angle) * bodyWidth * 0.38f;
                float offsetY = (float) Math.sin(angle) * size * 0.16f;
                Visuals.drawDot(canvas, BitPacker.add(orbit, ((long) Float.floatToRawIntBits(offsetX) << 32) | (Float.floatToRawIntBits(offsetY) & 0xFFFFFFFFL)),
                        Easing.scaleOffset(depth, 0.05f, 0.09f, size),
                        fs * 60.0f + time * 200.0f,
                        Easing.scaleOffset(depth, 0.4f, 0.6f, sprite.dizziness));
            }
        }
        float burst = sprite.burst;
        // Petals are drawn only while burst is within 0..1. Values outside that range, and NaN,
        // fail the test and skip them.
        if (0.0f <= burst && burst <= 1.0f) {
            float burstY = baseY - bodyHeight * 0.75f;
            drawPetals(canvas, ((long) Float.floatToRawIntBits(baseX) << 32) | (Float.floatToRawIntBits(burstY) & 0xFFFFFFFFL), sprite.burst, size);
        }
    }
    private static float bellyOffsetOf(float bodyWidth) {
        // This is the same 0.34 factor drawBody uses for bellyOffset. The alarm corners use it
        // after the Pose scope has ended.
        return bodyWidth * 0.34f;
    }
    /**
     * mask bit 0x100 drops beforeDetails, bit 0x200 drops afterDetails, and bit 0x400 forces
     * drawShadow to true. For example, mask 0x300 draws with no callbacks and keeps the given
     * shadow flag.
     */
    public static void drawBodyWithDefaults(DrawScopeCanvas canvas, Sprite sprite, AgentType agent, float size, float groundY, float time, Pose pose, int index, Shading shading, Function2 beforeDetails, Function2 afterDetails, boolean drawShadow, int mask) {
        drawBody(canvas, sprite, agent, size, groundY, time, pose, index, shading,
                ((mask & 0x100) != 0 ? null : beforeDetails),
                ((mask & 0x200) != 0 ? null : afterDetails),
                ((mask & 0x400) != 0 ? true : drawShadow));
    }
    /**
     * Uses the same anchor, direction and reach length as drawArms, so this is the tip of the
     * drawn arm. The zoom is applied once to the final point. size goes into computeScale's
     * size slot and into the reach length; groundY is used as the ground y.
     */
    public static final long getLimbPosition(Sprite sprite, int sideSign, float size, float groundY, float time) {
        FloatPair scale = computeScale(sprite, size, time);
        float bodyWidth = ((Number) scale.first).floatValue();
        float bodyHeight = ((Number) scale.second).floatValue();
        long base = getBasePosition(sprite, groundY);
        float side = sideSign;
        // Built from the unzoomed base. Unlike getAngle, the zoom is applied only once, to the
        // finished tip, at the end.
        float anchorX = Easing.mulAdd(side, bodyWidth, 0.4f, Float.intBitsToFloat((int) (base >> 32)));
        long anchor = ((long) Float.floatToRawIntBits(anchorX) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (base & 0xFFFFFFFFL)) - bodyHeight * 0.42f) & 0xFFFFFFFFL);
        // Any negative side reads the left arm and anything else reads the right arm. sideSign 0
        // reads the right arm but gives side 0, which puts the anchor on the centre line and
        // zeroes the horizontal reach.
        float radians = (float) Math.toRadians(sideSign < 0 ? sprite.leftArmAngle : sprite.rightArmAngle);
        float reachLength = size * 0.55f * (sideSign < 0 ? sprite.leftArmReach : sprite.rightArmReach);
        double angle = radians;
        return applyTransform(sprite, BitPacker.add(anchor, BitPacker.scale(reachLength, ((long) Float.floatToRawIntBits(side * (float) Math.sin(angle)) << 32) | (Float.floatToRawIntBits((float) Math.cos(angle)) & 0xFFFFFFFFL))));
    }
    public static final long getHipPosition(Sprite sprite, float size, float groundY, float time) {
        float bodyHeight = ((Number) computeScale(sprite, size, time).second).floatValue();
        long base = getBasePosition(sprite, groundY);
        // Crouch folds the height from the base: crouch 0 puts the point a full bodyHeight above
        // base, crouch 0.5 puts it 0.78·bodyHeight above, and crouch 1 puts it 0.56·bodyHeight
        // above.
        float fold = 1.0f - (sprite.crouch * 0.44f);
        return applyTransform(sprite, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (base >> 32))) << 32) |
                (Float.floatToRawIntBits(Float.intBitsToFloat((int) (base & 0xFFFFFFFFL)) - (fold * bodyHeight)) & 0xFFFFFFFFL));
    }
    public static final long getBasePosition(Sprite sprite, float groundY) {
        // offsetX shifts the body sideways and hop lifts it, since y grows downward. No zoom is
        // applied here; callers pass the result through applyTransform themselves.
        long base = ((long) Float.floatToRawIntBits(sprite.x + sprite.offsetX) << 32) | (Float.floatToRawIntBits(groundY - sprite.hop) & 0xFFFFFFFFL);
        return base;
    }
    public static final void buildBodyPath(PathBuilder path2D, float cx, float cy, float w, float h) {
        // reset clears the path from the last frame, because drawBody rebuilds the same Pose path
        // every call.
        path2D.reset();
        // The outline starts at the bottom centre (cx, cy). It runs up the right side to its
        // widest point 0.45·h up, over the top at cy-h, and down the left side back to the start.
        // With w 196 and h 172, the sides are ±98 from cx at 77.4 above cy.
        path2D.moveTo(cx, cy);
        path2D.cubicTo(cx + (0.34f * w), cy, cx + (w * 0.5f), cy - (0.1f * h), cx + (w * 0.5f), cy - (0.45f * h));
        path2D.cubicTo(cx + (w * 0.5f), cy - (0.82f * h), cx + (0.27f * w), cy - h, cx, cy - h);
        path2D.cubicTo(cx - (0.27f * w), cy - h, cx - (w * 0.5f), cy - (0.82f * h), cx - (w * 0.5f), cy - (0.45f * h));
        path2D.cubicTo(cx - (w * 0.5f), cy - (0.1f * h), cx - (0.34f * w), cy, cx, cy);
        path2D.close();
    }
    /**
     * The x and y terms match drawBody's faceX and mouthY: 1.96 size scale is the body width term,
     * 0.47 height is the eye line, and 0.26 size scale stretch is eyeHeight times stretch. The
     * lookY term is left out, and the vertical distance is folded by crouch. Arguments here are
     * (size, ground y, time).
     */
    public static final long getMouthPosition(Sprite sprite, float size, float groundY, float time) {
        FloatPair dims = computeScale(sprite, size, time);
        float bodyHeight = ((Number) dims.second).floatValue();
        long base = getBasePosition(sprite, groundY);
        float fold = 1.0f - sprite.crouch * 0.44f;
        float swayX = Easing.mulAdd(sprite.lookX * 1.96f * size, sprite.scale, 0.08f, Float.intBitsToFloat((int) (base >> 32)));
        // With size 100, scale 1, stretch 1 and crouch 0 this gives 80.84 - 26 = 54.84 above base,
        // the same as drawBody's mouthY at lookY 0. Crouch 1 folds that to 30.71.
        float swayY = Float.intBitsToFloat((int) (base & 0xFFFFFFFFL)) - (bodyHeight * 0.47f - size * 0.26f * sprite.scale * sprite.stretch) * fold;
        long sway = ((long) Float.floatToRawIntBits(swayX) << 32) | (Float.floatToRawIntBits(swayY) & 0xFFFFFFFFL);
        return applyTransform(sprite, sway);
    }
    public static final long applyTransform(Sprite sprite, long position) {
        // Zoom 1 returns the point unchanged.
        if (sprite.zoom == 1.0f) return position;
        // Scales the point's distance from the pivot by zoom. With pivot (100, 50) and zoom 2, the
        // point (150, 60) becomes (200, 70).
        return ((long) Float.floatToRawIntBits((Float.intBitsToFloat((int) (position >> 32)) - sprite.pivotX) * sprite.zoom + sprite.pivotX) << 32) |
                (Float.floatToRawIntBits((Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)) - sprite.pivotY) * sprite.zoom + sprite.pivotY) & 0xFFFFFFFFL);
    }
    /**
     * Returns (width, height) of the body. The second parameter is a size multiplier and time is a
     * time. With squash 1, stretch 1, scale 1 and size 100, it gives width 196 and height 172.
     * Stretch multiplies the height but divides the width by its square root, so stretch 4 doubles
     * the width divisor and quadruples the height.
     */
    public static final FloatPair computeScale(Sprite sprite, float size, float time) {
        float heightFactor = sprite.squash;
        // Squash above 1 narrows the body by half the excess, so squash 1.2 gives width factor 0.9
        // and height factor 1.2. Below 1 the width factor comes from Easing.scaleAbout.
        float widthFactor = heightFactor < 1.0f ? Easing.scaleAbout(1.0f, heightFactor, 0.9f, 1.0f) : (1.0f - ((heightFactor - 1.0f) * 0.5f));
        if (sprite.wobble > 0.0f) {
            // Wobble makes width and height oscillate in opposite directions at 24 radians per
            // time unit, each by up to 7% of wobble.
            float wobbleOffset = (float) Math.sin(time * 24.0f) * sprite.wobble * 0.07f;
            widthFactor *= wobbleOffset + 1.0f;
            heightFactor *= 1.0f - wobbleOffset;
        }
        // Stretch 0 makes the width infinite, because the divisor sqrt(0) is 0, and a negative
        // stretch makes the width NaN.
        return new FloatPair(Float.valueOf(1.96f * size * sprite.scale * widthFactor / (float) Math.sqrt(sprite.stretch)), Float.valueOf(size * 1.72f * sprite.scale * heightFactor * sprite.stretch));
    }
}
