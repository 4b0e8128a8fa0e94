/*
 * Builds a static catalogue of PointerEventBuilder shapes and provides path helpers and draw
 * routines for them. Each shape is made by buildShape, which runs a painter function over a fresh
 * builder, or is filled directly in the static block. Builders hold entries in unit coordinates.
 * drawShape translates, rotates and scales these to a centre and size, then draws a shadow pass
 * followed by a colour pass. drawBobbing and drawPennantString add time-driven motion on top.
 * Points travel as longs, with x float bits in the high half and y in the low half.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path.Direction;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class ShapeBuilders {

    /**
     * Every constant is built once, in textual order, during class initialisation and then shared.
     * The byte argument is handed to the painter's constructor.
     */
    public static final PointerEventBuilder SHAPE_16 = buildShape(new GlyphPainter((byte) 16));
    public static final PointerEventBuilder SHAPE_29 = buildShape(new StyleMapper((byte) 29));
    public static final PointerEventBuilder SHAPE_10 = buildShape(new GlyphPainter((byte) 10));
    public static final PointerEventBuilder SHAPE_11 = buildShape(new GlyphPainter((byte) 11));
    public static final PointerEventBuilder SHAPE_12 = buildShape(new GlyphPainter((byte) 12));
    public static final PointerEventBuilder SHAPE_13 = buildShape(new GlyphPainter((byte) 13));
    public static final PointerEventBuilder SHAPE_14 = buildShape(new GlyphPainter((byte) 14));
    public static final PointerEventBuilder SHAPE_15 = buildShape(new GlyphPainter((byte) 15));
    public static final PointerEventBuilder SHAPE_17 = buildShape(new GlyphPainter((byte) 17));
    public static final PointerEventBuilder SHAPE_18 = buildShape(new GlyphPainter((byte) 18));
    /**
     * Group A holds three BubbleShape variants that differ only in their two long arguments.
     */
    public static final List<PointerEventBuilder> SHAPE_GROUP_A = Lists.listOf(new PointerEventBuilder[]{buildShape(new BubbleShape(-63548980356710400L, -31302026595926016L)),
            buildShape(new BubbleShape(-7536924575137792L, -55173149884416L)), buildShape(new BubbleShape(-5558606804025344L, -11420318040064L))});
    public static final PointerEventBuilder SHAPE_19 = buildShape(new GlyphPainter((byte) 19));
    public static final PointerEventBuilder SHAPE_20 = buildShape(new GlyphPainter((byte) 20));
    public static final PointerEventBuilder SHAPE_21 = buildShape(new GlyphPainter((byte) 21));
    public static final List<PointerEventBuilder> SHAPE_GROUP_B = Lists.listOf(new PointerEventBuilder[]{buildShape(new ShapeDrawer(-12614495042011136L, (byte) 1)),
            buildShape(new ShapeDrawer(-63462827607719936L, (byte) 1)), buildShape(new ShapeDrawer(-53022543795191808L, (byte) 1))});
    public static final PointerEventBuilder SHAPE_22 = buildShape(new GlyphPainter((byte) 22));
    public static final PointerEventBuilder SHAPE_23 = buildShape(new GlyphPainter((byte) 23));
    public static final PointerEventBuilder SHAPE_24 = buildShape(new GlyphPainter((byte) 24));
    public static final PointerEventBuilder SHAPE_25 = buildShape(new GlyphPainter((byte) 25));
    public static final PointerEventBuilder SHAPE_26 = buildShape(new StyleMapper((byte) 26));
    public static final PointerEventBuilder SHAPE_27 = buildShape(new StyleMapper((byte) 27));
    public static final List<PointerEventBuilder> SHAPE_GROUP_C;

    static {
        // Group C is filled without buildShape. Each of its three builders gets the same oval,
        // rounded-rectangle, oval stack and differs only in its colour longs. The two ovals use
        // the same colour and the same 0.5 argument.
        PointerEventBuilder[] builders = new PointerEventBuilder[3];
        PointerEventBuilder first = new PointerEventBuilder();
        builders[0] = first;
        // The oval centred at (0, -0.1) with radii (0.3, 0.1) covers the box from (-0.3, -0.2) to
        // (0.3, 0). The rounded rectangle spans x -0.26 to 0.26 and y -0.2 to -0.12.
        first.addPressurePoint(ovalPath(0.0F, -0.1F, 0.3F, 0.1F), -2069547171446784L, 0.5F);
        first.addPressurePoint(roundRectPath(-0.26F, -0.2F, 0.26F, -0.12F, 0.04F), -16539919056896L, 0.0F);
        first.addPressurePoint(ovalPath(0.0F, -0.24F, 0.3F, 0.1F), -2069547171446784L, 0.5F);
        PointerEventBuilder second = new PointerEventBuilder();
        builders[1] = second;
        second.addPressurePoint(ovalPath(0.0F, -0.1F, 0.3F, 0.1F), -24516021217918976L, 0.5F);
        second.addPressurePoint(roundRectPath(-0.26F, -0.2F, 0.26F, -0.12F, 0.04F), -3940684033687552L, 0.0F);
        second.addPressurePoint(ovalPath(0.0F, -0.24F, 0.3F, 0.1F), -24516021217918976L, 0.5F);
        PointerEventBuilder third = new PointerEventBuilder();
        builders[2] = third;
        third.addPressurePoint(ovalPath(0.0F, -0.1F, 0.3F, 0.1F), -16977739433115648L, 0.5F);
        third.addPressurePoint(roundRectPath(-0.26F, -0.2F, 0.26F, -0.12F, 0.04F), -2268296783069184L, 0.0F);
        third.addPressurePoint(ovalPath(0.0F, -0.24F, 0.3F, 0.1F), -16977739433115648L, 0.5F);
        SHAPE_GROUP_C = Lists.listOf(builders);
    }

    public static final PointerEventBuilder SHAPE_28 = buildShape(new StyleMapper((byte) 28));
    public static final PointerEventBuilder SHAPE_0 = buildShape(new GlyphPainter((byte) 0));
    public static final PointerEventBuilder SHAPE_1 = buildShape(new GlyphPainter((byte) 1));
    public static final PointerEventBuilder SHAPE_2 = buildShape(new GlyphPainter((byte) 2));
    public static final PointerEventBuilder SHAPE_3 = buildShape(new GlyphPainter((byte) 3));
    public static final PointerEventBuilder SHAPE_4 = buildShape(new GlyphPainter((byte) 4));
    public static final PointerEventBuilder SHAPE_5 = buildShape(new GlyphPainter((byte) 5));
    public static final PointerEventBuilder SHAPE_6 = buildShape(new GlyphPainter((byte) 6));
    public static final List<PointerEventBuilder> SHAPE_GROUP_D = Lists.listOf(new PointerEventBuilder[]{buildShape(new ShapeDrawer(-123476014792704L, (byte) 3)),
            buildShape(new ShapeDrawer(-35513151835340800L, (byte) 3)), buildShape(new ShapeDrawer(-51238959841280L, (byte) 3))});
    public static final PointerEventBuilder SHAPE_7 = buildShape(new GlyphPainter((byte) 7));
    public static final PointerEventBuilder SHAPE_8 = buildShape(new GlyphPainter((byte) 8));
    public static final List<PointerEventBuilder> SHAPE_GROUP_E = Lists.listOf(new PointerEventBuilder[]{buildShape(new ShapeDrawer(-79933636345856L, (byte) 2)),
            buildShape(new ShapeDrawer(-22308244819017728L, (byte) 2)), buildShape(new ShapeDrawer(-13331578486784L, (byte) 2))});
    public static final PointerEventBuilder SHAPE_9 = buildShape(new GlyphPainter((byte) 9));

    public static final PathBuilder roundRectPath(float left, float top, float right, float bottom, float radius) {
        PathBuilder path = PathFactory.create();
        // The radius is packed into both halves of one long, giving every corner equal x and y
        // radii.
        PathBuilder.addRoundRect(path, RoundRects.create((long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L, left, top, right,
                bottom));
        return path;
    }

    // Draws a sagging string from start to end with count pennants hanging along it.
    public static final void drawPennantString(DrawScopeCanvas canvas, long start, long end, float sag, int count, float scale, List colors, float time) {

        // The string's stroke is 5% of scale.
        float strokeWidth = scale * 0.05F;
        // The control point is the midpoint of start and end, shifted by 2 * sag in y. A quadratic
        // curve passes through (start + 2 * control + end) / 4 at its middle, so the curve itself
        // dips by exactly sag. For start (0,0), end (100,0) and sag 10, the control is (50,20) and
        // the curve reaches (50,10).
        long control = (long) Float.floatToRawIntBits(((Float.intBitsToFloat((int) (start >> 32)) + Float.intBitsToFloat((int) (end >> 32))) / 2.0F)) << 32
                | Float.floatToRawIntBits(((Float.intBitsToFloat((int) (start & 4294967295L)) + Float.intBitsToFloat((int) (end & 4294967295L))) / 2.0F + 2.0F * sag)) & 4294967295L;
        PathBuilder string = PathFactory.create();
        string.moveTo(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)));
        string.quadraticTo(Float.intBitsToFloat((int) (control >> 32)), Float.intBitsToFloat((int) (control & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)));
        canvas.drawPathWithDefaults(canvas, string, -4294967296L, 0.55F, new ParticleParams(strokeWidth, 0.0F, 0, 0, 30), 48);

        for (int index = 0; index < count; ++index) {
            // Pennants sit at t = (i + 0.5) / count, so count 4 gives 0.125, 0.375, 0.625 and
            // 0.875. When count is 0 the loop does not run.
            long position = MathUtil.quadraticPoint(((float) index + 0.5F) / (float) count, start, control, end);
            // The swing is ±6, and its phase advances 0.7 per pennant so neighbours move out of
            // step. The 1.8 factor sets how fast time drives it.
            float angle = (float) Math.sin(0.7F * (float) index + 1.8F * time) * 6.0F;
            RenderContext context = canvas.renderContext();
            long savedSize = context.getSize();
            // The save is undone on both paths: by Easing.restore before a rethrow, or
            // by restore plus setSize after a normal draw.
            context.getCanvas().save();

            try {
                ((Transform) context.transform).translate(Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 4294967295L)));
                ((Transform) context.transform).rotate(angle, 0L);
                ((Transform) context.transform).scale(0L, scale, scale);
                // The triangle is 0.64 wide and hangs 0.75 below its attachment point; the scale
                // transform above sizes it.
                PathBuilder pennant = polygonPath(-0.32F, 0.0F, 0.32F, 0.0F, 0.0F, 0.75F);
                // Colours cycle with the index, so colors must be non-empty whenever count is
                // positive, because the modulo divides by its size.
                canvas.drawPathWithDefaults(canvas, pennant, ColorValue.unbox(colors.get(index % colors.size())), 0.0F, null, 60);
                // The fill is drawn first and then outlined, so the outline stays on top.
                canvas.drawPathWithDefaults(canvas, pennant, -4294967296L, 0.5F, new ParticleParams(0.04F, 0.0F, 0, 0, 30), 48);
            } catch (Throwable e) {
                Easing.restore(context, savedSize);
                throw e;
            }

            context.getCanvas().restore();
            context.setSize(savedSize);
        }

    }

    public static void drawBobbing(DrawScopeCanvas canvas, PointerEventBuilder builder, long center, float size, float time, int index) {
        // Seeding from the index gives each shape its own fixed speed, so shapes do not bob in
        // unison.
        float speed = MathUtil.pseudoRandom(index) * 0.6F + 0.8F;
        // The vertical bob is 6% of size: at size 100 it moves up to ±6 px.
        float bobZ = (float) Math.sin(time * speed + (float) index) * size * 0.06F;
        long pos = BitPacker.plus(center, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(bobZ) & 4294967295L);
        float rotY = (float) Math.sin(time * 0.6F + (float) index) * 6.0F;
        // Bobbing shapes are always drawn fully opaque.
        drawShape(canvas, builder, pos, size, rotY, 1.0F);
    }

    /**
     * The painter's return value is ignored; only its edits to the builder matter.
     */
    public static final PointerEventBuilder buildShape(Function1 painter) {
        PointerEventBuilder builder = new PointerEventBuilder();
        painter.invoke(builder);
        return builder;
    }

    public static final PathBuilder segmentsPath(float... coords) {
        PathBuilder path = PathFactory.create();

        // Coordinates are taken four at a time as separate segments (x1, y1, x2, y2). Trailing
        // values that do not fill a group are dropped, so 6 values give one segment.
        for (int i = 0; i + 3 < coords.length; i += 4) {
            path.moveTo(coords[i], coords[i + 1]);
            path.lineTo(coords[i + 2], coords[i + 3]);
        }

        return path;
    }

    public static final float jitterValue(int mode, Jitter jitter, float value) {
        // Mode 0 scales the value by jitter.amount, and any other mode delegates to jitter.apply.
        return mode == 0 ? value * jitter.amount : jitter.apply(value);
    }

    public static final PathBuilder ovalPath(float centerX, float centerY, float radiusX, float radiusY) {
        PathBuilder path = PathFactory.create();

        float left = centerX - radiusX;
        float top = centerY - radiusY;
        float right = centerX + radiusX;
        float bottom = centerY + radiusY;
        // The path's RectF is created on first use and reused for later ovals on the same path.
        RectF rect = path.rectF;
        if (rect == null) {
            rect = new RectF();
            path.rectF = rect;
        }

        rect.set(left, top, right, bottom);
        path.internalPath.addOval(path.rectF, PathFactory.toPlatformDirection(Direction.CounterClockwise));
        return path;
    }

    public static final PathBuilder leafPath(float x, float y, float length, float width, float rotation) {
        PathBuilder path = PathFactory.create();

        // Rotation is in degrees. The leaf points along -y in its own frame and is turned about
        // (x, y).
        double angle = (float) Math.toRadians(rotation);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);

        // The inner controls sit at 30% of the length, full width out. The outer controls sit at
        // 85% of the length, 60% width out.
        float nearY = -length * 0.3F;
        float farY = -length * 0.85F;

        long base = rotatePoint(x, cos, sin, y, 0.0F, 0.0F);
        long rightNear = rotatePoint(x, cos, sin, y, width, nearY);
        long rightFar = rotatePoint(x, cos, sin, y, width * 0.6F, farY);
        long tip = rotatePoint(x, cos, sin, y, 0.0F, -length);
        long leftFar = rotatePoint(x, cos, sin, y, -width * 0.6F, farY);
        long leftNear = rotatePoint(x, cos, sin, y, -width, nearY);
        path.moveTo(Float.intBitsToFloat((int) (base >> 32)), Float.intBitsToFloat((int) (base & 4294967295L)));
        // One cubic runs from the base up the right side to the tip, and a second comes back down
        // the left side to the base.
        path.cubicTo(Float.intBitsToFloat((int) (rightNear >> 32)), Float.intBitsToFloat((int) (rightNear & 4294967295L)), Float.intBitsToFloat((int) (rightFar >> 32)), Float.intBitsToFloat((int) (rightFar & 4294967295L)), Float.intBitsToFloat((int) (tip >> 32)), Float.intBitsToFloat((int) (tip & 4294967295L)));
        path.cubicTo(Float.intBitsToFloat((int) (leftFar >> 32)), Float.intBitsToFloat((int) (leftFar & 4294967295L)), Float.intBitsToFloat((int) (leftNear >> 32)), Float.intBitsToFloat((int) (leftNear & 4294967295L)), Float.intBitsToFloat((int) (base >> 32)), Float.intBitsToFloat((int) (base & 4294967295L)));
        path.close();
        return path;
    }

    // Rotates (dx, dy) by the given cosine and sine, offsets it by (x, y) and returns the packed point.
    public static final long rotatePoint(float x, float cos, float sin, float y, float dx, float dy) {
        // Rotating 90 degrees (cos 0, sin 1) at (5,5) with dx 0 and dy -10 yields (15,5).
        return (long) Float.floatToRawIntBits(dx * cos + x - dy * sin) << 32
                | Float.floatToRawIntBits(dy * cos + (dx * sin + y)) & 4294967295L;
    }

    public static final PathBuilder polygonPath(float... coords) {
        PathBuilder path = PathFactory.create();
        // Coordinates are read as x,y pairs. At least one pair is needed, and an odd count makes
        // the final coords[i + 1] read out of bounds.
        path.moveTo(coords[0], coords[1]);

        for (int i = 2; i < coords.length; i += 2) {
            path.lineTo(coords[i], coords[i + 1]);
        }

        path.close();
        return path;
    }

    // The glyph painters call the path helpers above by these names.
    public static final PathBuilder createRectPath(float left, float top, float right, float bottom, float radius) {
        return roundRectPath(left, top, right, bottom, radius);
    }

    public static final PathBuilder createOval(float centerX, float centerY, float radiusX, float radiusY) {
        return ovalPath(centerX, centerY, radiusX, radiusY);
    }

    public static final PathBuilder ellipse(float centerX, float centerY, float radiusX, float radiusY) {
        return ovalPath(centerX, centerY, radiusX, radiusY);
    }

    /**
     * Like segments, this produces disconnected segments from groups of four values, not one
     * connected line.
     */
    public static final PathBuilder polyline(float... coords) {
        return segmentsPath(coords);
    }

    public static final PathBuilder segments(float... coords) {
        return segmentsPath(coords);
    }

    public static final PathBuilder polygon(float... coords) {
        return polygonPath(coords);
    }

    /**
     * Any number of points is accepted and closed into a polygon, not only three.
     */
    public static final PathBuilder triangle(float... coords) {
        return polygonPath(coords);
    }

    public static final PathBuilder createRotatedLeaf(float x, float y, float length, float width, float rotation) {
        return leafPath(x, y, length, width, rotation);
    }

    public static final void drawShape(DrawScopeCanvas canvas, PointerEventBuilder builder, long center, float size, float rotY, float alpha) {
        RenderContext context = canvas.renderContext();
        long savedSize = context.getSize();
        // After this save the transforms map the builder's unit coordinates to the screen. A size
        // of 100 therefore turns an entry spanning -0.3..0.3 into 60 px.
        context.getCanvas().save();

        try {
            Transform transform = (Transform) context.transform;
            transform.translate(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)));
            transform.rotate(rotY, 0L);
            transform.scale(0L, size, size);
            RenderContext shadowContext = canvas.renderContext();
            long shadowSize = shadowContext.getSize();
            // The nested save keeps the shadow offset local. It is restored before the colour pass
            // so the shapes are not drawn shifted.
            shadowContext.getCanvas().save();

            // Shadow pass, slightly offset from the shape
            try {
                ((Transform) shadowContext.transform).translate(0.03F, 0.04F);
                Iterator iterator = builder.points.iterator();

                while (iterator.hasNext()) {
                    StrokeEntry entry = (StrokeEntry) iterator.next();
                    float strokeWidth = entry.strokeWidth;
                    PathBuilder path = entry.path;
                    // An entry with a positive stroke width is stroked, and any other entry is
                    // filled. The shadow uses one dark colour for every entry, stroked at 0.12 of
                    // alpha and filled at 0.14.
                    if (strokeWidth > 0.0F) {
                        canvas.drawPathWithDefaults(canvas, path, -72057594037927936L, alpha * 0.12F, new ParticleParams(strokeWidth, 0.0F, 1, 1, 18), 48);
                        continue;
                    }

                    canvas.drawPathWithDefaults(canvas, path, -72057594037927936L, alpha * 0.14F, null, 56);
                }
            } catch (Throwable e) {
                shadowContext.getCanvas().restore();
                shadowContext.setSize(shadowSize);
                throw e;
            }

            shadowContext.getCanvas().restore();
            shadowContext.setSize(shadowSize);
            Iterator iterator = builder.points.iterator();

            while (iterator.hasNext()) {
                StrokeEntry entry = (StrokeEntry) iterator.next();
                PathBuilder path = entry.path;
                float strokeWidth = entry.strokeWidth;
                long color = entry.color;
                // A stroked entry gets one draw. A filled entry gets a solid fill, then its
                // gradient brush on top, then, when shine is positive, a thin outline at shine
                // times alpha.
                if (strokeWidth > 0.0F) {
                    canvas.drawPathWithDefaults(canvas, path, color, alpha, new ParticleParams(strokeWidth, 0.0F, 1, 1, 18), 48);
                    continue;
                }

                canvas.drawPathWithDefaults(canvas, path, color, alpha, null, 56);
                Brush gradient = entry.gradient;
                canvas.drawPathWithBrushDefaults(canvas, path, gradient, alpha, null, 56);
                float shine = entry.shine;
                if (shine > 0.0F) {
                    canvas.drawPathWithDefaults(canvas, path, -4294967296L, shine * alpha, new ParticleParams(0.022F, 0.0F, 0, 1, 22), 48);
                }
            }
        } catch (Throwable e) {
            Easing.restore(context, savedSize);
            throw e;
        }

        // Undoes the outer save and restores the saved size once the colour pass has finished
        // normally.
        Easing.restore(context, savedSize);
    }

    public static void drawShapeWithDefaults(DrawScopeCanvas canvas, PointerEventBuilder builder, long center, float size, float rotY, int flags) {
        // Bit 8 set means rotY was not supplied
        if ((flags & 8) != 0) {
            rotY = 0.0F;
        }

        // Default draws always use full alpha.
        drawShape(canvas, builder, center, size, rotY, 1.0F);
    }

}
