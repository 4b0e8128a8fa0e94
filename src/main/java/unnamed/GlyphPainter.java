/*
 * Builds one of a fixed set of vector figures, or does a small non-drawing task, chosen by the
 * byte given at construction. Each call to invoke reads only that final byte and its argument,
 * creates fresh paths and shares no other state between calls. Drawing branches build paths with
 * ShapeBuilders helpers or by hand with PathBuilder segments. Each path goes to addPressurePoint
 * or addTiltPoint on the argument, with a long value and a float. The expected argument type
 * depends on the branch: PointerEventBuilder for 0 to 25, DimensionScope for 26, TextLayoutResult
 * for 27 and 28, and Long for every other value.
 */
package unnamed;

import androidx.compose.ui.graphics.Path.Direction;
import androidx.compose.ui.text.TextLayoutResult;
import android.graphics.RectF;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * A single Function1 whose behavior is fixed by type at construction. invoke dispatches on it: each drawing
 * case casts its argument to PointerEventBuilder, adds shapes and returns Unit.INSTANCE. Types 24 to 26
 * and 28 go through the private helpers. Any type outside 0..28, negative bytes included, takes
 * the default branch.
 */
public final class GlyphPainter implements Function1 {
    /**
     * Chosen once in the constructor and never reassigned, so a given instance always takes the
     * same branch of invoke.
     */
    public final byte type;

    public GlyphPainter(final byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(final Object thisObj) {
        // Every branch except the default returns this shared Unit instance.
        final Unit unit = Unit.INSTANCE;
        final PointerEventBuilder pointerEventBuilder;
        // The switch compares the raw byte, so a value such as -1 matches no case and falls to
        // default.
        return switch (type) {
            default -> {
                // The default branch draws nothing: it casts the argument to Long and returns it
                // unchanged, so the caller gets back its own value rather than Unit.
                final Long value = (Long) thisObj;
                yield value;
            }
            case 0 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // Two rounded rects with the same fifth argument 0.06: the first spans y -0.70 to
                // 0.0, and the second covers only its top strip, from -0.70 to -0.60, with a
                // different long value.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.50f, -0.70f, 0.50f, 0.0f, 0.06f), -68927181354434560L, 0.4f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.50f, -0.70f, 0.50f, -0.60f, 0.06f), -63549371198734336L, 0.0f);
                int n = 0;
                // The counter n gives each listed ColorValue an index 0, 1 or 2. That index moves
                // the dot right by 0.07, so the three ovals land at x -0.42, -0.35 and -0.28 on
                // the strip's row y -0.65.
                for (ColorValue color : (List<ColorValue>) CollectionsKt.listOf(new ColorValue[]{new ColorValue(-176647709917184L), new ColorValue(-356044198903808L), new ColorValue(-60578417766039552L)})) {
                    final int n2 = n++;
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(-0.42f + n2 * 0.07f, -0.65f, 0.022f, 0.022f), color.value, 0.0f);
                }
                yield unit;
            }
            case 1 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // The 24 floats are 12 x,y pairs. The last six pairs mirror the first six in x,
                // for example (-0.12,-0.3) and (0.12,-0.3). The float casts on float literals
                // change nothing.
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline((float) -0.12f, (float) -0.3f, (float) -0.26f, (float) -0.4f, (float) -0.12f, (float) -0.2f, (float) -0.28f, (float) -0.2f, (float) -0.12f, (float) -0.1f, (float) -0.26f, (float) 0.0f, (float) 0.12f, (float) -0.3f, (float) 0.26f, (float) -0.4f, (float) 0.12f, (float) -0.2f, (float) 0.28f, (float) -0.2f, (float) 0.12f, (float) -0.1f, (float) 0.26f, (float) 0.0f), -64354278134775808L, 0.03f);
                // The body oval is centred at y -0.20 with half-sizes 0.15 and 0.20. The smaller
                // oval after it sits above at y -0.43.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.20f, 0.15f, 0.20f), -55732560784785408L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.43f, 0.08f, 0.08f), -64354278134775808L, 0.3f);
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(0.0f, -0.40f, 0.0f, 0.0f), -64354278134775808L, 0.02f);
                // Eight floats give two mirrored strokes from near the top of the small oval, for
                // example (-0.03,-0.48) to (-0.10,-0.58).
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.03f, -0.48f, -0.10f, -0.58f, 0.03f, -0.48f, 0.10f, -0.58f), -64354278134775808L, 0.02f);
                yield unit;
            }
            case 2 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // One path holds both the toothed outer ring and the inner oval, so a single
                // addPressurePoint call receives both contours.
                final PathBuilder path = PathFactory.create();
                path.setFillType(1);
                // 36 vertices at 10 degree steps; i/36 times 2π gives the angle in radians.
                for (int i = 0; i < 36; ++i) {
                    final float n3 = i / 36.0f * 6.2831855f;
                    float n4;
                    // i/2 % 2 switches radius every two vertices: i = 0 and 1 use 0.50, i = 2 and
                    // 3 use 0.38, and so on. This gives nine outer pairs and nine inner pairs
                    // around the ring.
                    if (i / 2 % 2 == 0) {
                        n4 = 0.50f;
                    } else {
                        n4 = 0.38f;
                    }
                    final float n5 = n4;
                    final float n6 = (float) Math.cos(n3) * n5;
                    final float n7 = (float) Math.sin(n3) * n5;
                    // Only the first vertex starts a contour; the other 35 are joined with lineTo,
                    // and close joins vertex 35 back to vertex 0.
                    if (i == 0) {
                        path.moveTo(n6, n7);
                    } else {
                        path.lineTo(n6, n7);
                    }
                }
                path.close();
                // the path keeps a scratch rect that is created on first use
                RectF bounds = path.rectF;
                if (bounds == null) {
                    bounds = new RectF();
                    path.rectF = bounds;
                }
                bounds.set(-0.16f, -0.16f, 0.16f, 0.16f);
                // addOval reads path.rectF, not the local bounds, so the scratch rect must be
                // stored on the path before this call. With these bounds the oval is a circle of
                // radius 0.16 at the origin.
                path.internalPath.addOval(path.rectF, PathFactory.toAndroidDirection(Direction.CounterClockwise));
                pointerEventBuilder.addPressurePoint(path, -58971915313741824L, 0.4f);
                yield unit;
            }
            case 3 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // A four-point polygon: a trapezoid 0.30 wide at y 0 narrowing to 0.18 at y -0.72.
                // The two bands after it follow the same taper at lower widths.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(-0.15f, 0.0f, 0.15f, 0.0f, 0.09f, -0.72f, -0.09f, -0.72f), -1412898211495936L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(-0.135f, -0.14f, 0.135f, -0.14f, 0.125f, -0.27f, -0.125f, -0.27f), -7536924575137792L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(-0.115f, -0.42f, 0.115f, -0.42f, 0.105f, -0.55f, -0.105f, -0.55f), -7536924575137792L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.14f, -0.77f, 0.14f, -0.72f, 0.01f), -61306328823365632L, 0.2f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.07f, -0.89f, 0.07f, -0.77f, 0.0f), -11420318040064L, 0.3f);
                // A three-point polygon tops the stack with a triangle whose apex is at y -1.0, on
                // top of the small rect ending at -0.89.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(-0.1f, -0.89f, 0.1f, -0.89f, 0.0f, -1.0f), -7536924575137792L, 0.5f);
                yield unit;
            }
            case 4 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addTiltPoint(ShapeBuilders.createOval(0.0f, -0.88f, 0.07f, 0.07f), -31344130160328704L, 0.04f);
                // Eight floats give four points, from (0,-0.81) down to (0,-0.06) and then across
                // at y -0.70.
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(0.0f, -0.81f, 0.0f, -0.06f, -0.16f, -0.7f, 0.16f, -0.7f), -31344130160328704L, 0.06f);
                final PathBuilder path2 = PathFactory.create();
                // Two quadratic segments meet at (0,-0.04) and form a curve from x -0.34 to 0.34.
                // The path is left open and passed to addTiltPoint.
                path2.moveTo(-0.34f, -0.3f);
                path2.quadraticTo(-0.3f, -0.02f, 0.0f, -0.04f);
                path2.quadraticTo(0.3f, -0.02f, 0.34f, -0.3f);
                pointerEventBuilder.addTiltPoint(path2, -31344130160328704L, 0.06f);
                // Mirrored triangles at both ends of the curve: this one at x -0.40 to -0.28 and
                // the next at the matching positive x values.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(-0.4f, -0.34f, -0.28f, -0.32f, -0.36f, -0.22f), -31344130160328704L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(0.4f, -0.34f, 0.28f, -0.32f, 0.36f, -0.22f), -31344130160328704L, 0.0f);
                yield unit;
            }
            case 5 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // Eight spokes at 45 degree steps. For i = 2 the angle is π/2, so the spoke runs
                // from about (0,0.08) to (0,0.48) and its dot sits at (0,0.50).
                for (int i = 0; i < 8; ++i) {
                    final float n8 = i * 6.2831855f / 8.0f;
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline((float) Math.cos(n8) * 0.08f, (float) Math.sin(n8) * 0.08f, (float) Math.cos(n8) * 0.48f, (float) Math.sin(n8) * 0.48f), -32248250840907776L, 0.05f);
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval((float) Math.cos(n8) * 0.50f, (float) Math.sin(n8) * 0.50f, 0.05f, 0.05f), -32248250840907776L, 0.0f);
                }
                // Oval centred at the origin with radius 0.36, crossing the spokes between their
                // inner end at 0.08 and outer end at 0.48.
                pointerEventBuilder.addTiltPoint(ShapeBuilders.createOval(0.0f, 0.0f, 0.36f, 0.36f), -32248250840907776L, 0.06f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, 0.0f, 0.10f, 0.10f), -41292979519881216L, 0.5f);
                yield unit;
            }
            case 6 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // Two legs from (±0.18,0) up to (0,-0.92). The fourth point returns to the apex.
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.18f, 0.0f, 0.0f, -0.92f, 0.18f, 0.0f, 0.0f, -0.92f), -22308244819017728L, 0.03f);
                for (int j = 1; j < 6; ++j) {
                    // n9 is the rung height, -0.15 to -0.75. n10 is the half-width of the legs at
                    // that height, shrinking linearly to 0 at the apex. For j = 1, n10 = (1 -
                    // 0.15/0.92) * 0.18 ≈ 0.151.
                    final float n9 = -j * 0.15f;
                    final float n10 = (n9 / 0.92f + 1.0f) * 0.18f;
                    final float n11 = -n10;
                    final float n12 = 0.075f + n9;
                    // Each rung is a zigzag between the two legs over 0.075 in y. Its ends stay on
                    // the legs because n10 is computed at n9 and reused at n12.
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(n11, n9, n10, n12, n10, n9, n11, n12), -22308244819017728L, 0.015f);
                }
                yield unit;
            }
            case 7 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.40f, -0.20f, 0.30f, -0.20f), -2306397437952L, 0.04f);
                for (int k = 0; k < 4; ++k) {
                    // n13 takes the values -0.22, -0.09, 0.04 and 0.17, so the four zigzags lie
                    // along the line drawn at y -0.20.
                    final float n13 = k * 0.13f - 0.22f;
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(n13, -0.36f, n13 + 0.04f, -0.20f, n13, -0.04f, n13 + 0.04f, -0.20f), -2306397437952L, 0.03f);
                }
                // A triangle pointing right at x 0.50 caps the line's right end; the next triangle
                // spreads the left end from x -0.38 back to -0.52.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(0.28f, -0.32f, 0.50f, -0.20f, 0.28f, -0.08f), -2306397437952L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.polygon(-0.38f, -0.20f, -0.52f, -0.34f, -0.52f, -0.06f), -2306397437952L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.36f, -0.22f, 0.025f, 0.025f), -41292979519881216L, 0.0f);
                yield unit;
            }
            case 8 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // One oval at y -0.20, then four smaller ovals in an arc above it, from the listed
                // FloatPair centres.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.20f, 0.20f, 0.17f), -4294967296L, 0.0f);
                for (final FloatPair next : (List<FloatPair>) CollectionsKt.listOf(new FloatPair[]{new FloatPair(-0.22f, -0.42f), new FloatPair(-0.08f, -0.52f), new FloatPair(0.08f, -0.52f), new FloatPair(0.22f, -0.42f)})) {
                    // FloatPair fields are read through Number, so they are unboxed to float here.
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(((Number) next.first).floatValue(), ((Number) next.second).floatValue(), 0.07f, 0.09f), -4294967296L, 0.0f);
                }
                yield unit;
            }
            case 9 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // Two posts: the left one spans y -0.62 to 0 and the right one y -0.95 to 0, both
                // 0.10 wide.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.32f, -0.62f, -0.22f, 0.0f, 0.0f), -7096626002788352L, 0.3f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(0.16f, -0.95f, 0.26f, 0.0f, 0.0f), -7096626002788352L, 0.3f);
                // Both posts get eight ticks. Left ticks are 0.075 apart, so the last starts at y
                // -0.575, inside the left post. Right ticks are 0.11 apart, so the last starts at
                // y -0.82, inside the taller right post.
                for (int l = 0; l < 8; ++l) {
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.32f, -0.05f - 0.075f * l, -0.22f, -0.08f - 0.075f * l), -18124942377746432L, 0.012f);
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(0.16f, -0.05f - 0.11f * l, 0.26f, -0.08f - 0.11f * l), -18124942377746432L, 0.012f);
                }
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.50f, -0.06f, 0.44f, 0.0f, 0.03f), -13911192913313792L, 0.3f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.46f, -0.68f, -0.06f, -0.60f, 0.04f), -3219709348544512L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(0.0f, -1.0f, 0.42f, -0.92f, 0.04f), -3219709348544512L, 0.5f);
                // A short vertical stroke hangs from the lower edge of the left top rect at y
                // -0.60 and ends just above the oval centred at y -0.38.
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.12f, -0.60f, -0.12f, -0.42f), -32248250840907776L, 0.012f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(-0.12f, -0.38f, 0.045f, 0.045f), -51238959841280L, 0.4f);
                yield unit;
            }
            case 10 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;

                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.18f, -0.44f, 0.18f, 0.0f, 0.04f), -45809816236457984L, 0.6f);
                // This rect spans only y -0.13 to 0 inside the first rect's span of -0.44 to 0, so
                // it overlaps the first rect's bottom part.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.18f, -0.13f, 0.18f, 0.0f, 0.04f), -34419867910144L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.23f, -0.50f, 0.23f, -0.44f, 0.02f), -22308244819017728L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.15f, -0.74f, 0.15f, -0.50f, 0.02f), -13553834454417408L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.10f, -0.82f, 0.10f, -0.74f, 0.04f), -22308244819017728L, 0.5f);
                yield unit;
            }
            case 11 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                final PathBuilder path3 = PathFactory.create();
                // A closed shape: apex (0,-0.62), straight edge to (0.55,-0.08), then a curve back
                // to (-0.55,-0.08).
                path3.moveTo(0.0f, -0.62f);
                path3.lineTo(0.55f, -0.08f);
                path3.quadraticTo(0.0f, 0.04f, -0.55f, -0.08f);
                path3.close();
                pointerEventBuilder.addPressurePoint(path3, -3706939028537344L, 0.5f);
                for (int n14 = 1; n14 < 5; ++n14) {
                    // n15 takes the values 0.2 to 0.8. Each arc's ends (±0.55 n15, -0.62 + 0.54
                    // n15) lie on the two straight edges from the apex. For n15 = 0.4 the arc runs
                    // from (-0.22,-0.404) to (0.22,-0.404) with control point (0,-0.34).
                    final float n15 = n14 / 5.0f;
                    final PathBuilder path4 = PathFactory.create();
                    final float n16 = -0.62f + 0.54f * n15;
                    path4.moveTo(-0.55f * n15, n16);
                    path4.quadraticTo(0.0f, -0.58f + 0.6f * n15, 0.55f * n15, n16);
                    pointerEventBuilder.addTiltPoint(path4, -15299317753446400L, 0.014f);
                }
                yield unit;
            }
            case 12 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.20f, -0.90f, 0.20f, 0.0f, 0.03f), -12614495042011136L, 0.5f);
                final PathBuilder path5 = PathFactory.create();
                // corner radius packed as x in the high 32 bits and y in the low 32 bits
                PathBuilder.addRoundRect(path5, RoundRects.create((long) Float.floatToRawIntBits(0.03f) << 32
                        | Float.floatToRawIntBits(0.03f) & 0xffffffffL, -0.23f, -0.95f, 0.23f, -0.88f));
                RectF bounds = path5.rectF;
                if (bounds == null) {
                    bounds = new RectF();
                    path5.rectF = bounds;
                }
                // The oval uses its own bounds, separate from the rounded rect's, and is stored on
                // the path first because addOval reads path5.rectF.
                bounds.set(-0.17f, -1.00f, 0.17f, -0.91f);
                path5.internalPath.addOval(path5.rectF, PathFactory.toAndroidDirection(Direction.CounterClockwise));
                pointerEventBuilder.addPressurePoint(path5, -20516766715215872L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.16f, -0.86f, 0.16f, -0.81f, 0.01f), -62732494188838912L, 0.0f);
                // A 3 by 3 grid of 0.08 by 0.09 cells. Column x starts are -0.14, -0.04 and 0.06,
                // and row y starts are -0.77, -0.66 and -0.55.
                for (int n17 = 0; n17 < 3; ++n17) {
                    for (int n18 = 0; n18 < 3; ++n18) {
                        final float n19 = n18 * 0.10f - 0.14f;
                        final float n20 = n17 * 0.11f - 0.77f;
                        pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(n19, n20, n19 + 0.08f, n20 + 0.09f, 0.01f), -7895605883961344L, 0.0f);
                    }
                }
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.23f, -0.04f, 0.23f, 0.0f, 0.01f), -32058344566947840L, 0.0f);
                yield unit;
            }
            case 13 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.66f, -0.84f, 0.66f, -0.10f, 0.10f), -12614495042011136L, 0.5f);
                for (int n21 = 0; n21 < 5; ++n21) {
                    // n22 takes the values -0.58, -0.34, -0.10, 0.14 and 0.38. The last window
                    // ends at 0.57, inside the body's right edge at 0.66. Each column gets an
                    // upper and a lower window.
                    final float n22 = n21 * 0.24f - 0.58f;
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(n22, -0.74f, n22 + 0.19f, -0.55f, 0.03f), -21420702712201216L, 0.0f);
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(n22, -0.42f, n22 + 0.19f, -0.25f, 0.03f), -21420702712201216L, 0.0f);
                }
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.66f, -0.50f, 0.66f, -0.46f, 0.0f), -13331578486784L, 0.0f);

                // Two wheel positions. Each gets an outer oval of radius 0.12 and an inner one of
                // 0.05 at the same centre.
                for (final Float n23 : (List<Float>) CollectionsKt.listOf(new Float[]{-0.40f, 0.42f})) {
                    final float wheelX = n23.floatValue();
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(wheelX, -0.10f, 0.12f, 0.12f), -61306328823365632L, 0.2f);
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(wheelX, -0.10f, 0.05f, 0.05f), -22308244819017728L, 0.0f);
                }
                yield unit;
            }
            case 14 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.04f, 0.40f, 0.06f), -2825792128024576L, 0.5f);
                final PathBuilder path6 = PathFactory.create();
                path6.moveTo(0.24f, -0.44f);
                // An open cubic from (0.24,-0.44) out to x 0.44 and back to (0.18,-0.20), passed
                // to addTiltPoint as a stroke.
                path6.cubicTo(0.44f, -0.44f, 0.44f, -0.20f, 0.18f, -0.20f);
                pointerEventBuilder.addTiltPoint(path6, -2825792128024576L, 0.05f);
                final PathBuilder path7 = PathFactory.create();
                path7.moveTo(-0.27f, -0.50f);
                path7.lineTo(0.27f, -0.50f);
                // Two mirrored cubics run from the top edge's right end down to (0,-0.08) and back
                // up to the left end, so close returns to the moveTo point.
                path7.cubicTo(0.27f, -0.20f, 0.15f, -0.08f, 0.0f, -0.08f);
                path7.cubicTo(-0.15f, -0.08f, -0.27f, -0.20f, -0.27f, -0.50f);
                path7.close();
                pointerEventBuilder.addPressurePoint(path7, -2825792128024576L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.27f, -0.50f, 0.27f, -0.45f, 0.0f), -54234832674226176L, 0.0f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.50f, 0.25f, 0.035f), -32248250840907776L, 0.0f);
                yield unit;
            }
            case 15 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(0.0f, -0.86f, 0.0f, -0.12f), -61306328823365632L, 0.035f);
                final PathBuilder path8 = PathFactory.create();
                path8.moveTo(0.0f, -0.12f);
                // A short hook continuing the vertical stroke from its lower end at (0,-0.12).
                path8.quadraticTo(0.0f, 0.0f, 0.09f, -0.04f);
                pointerEventBuilder.addTiltPoint(path8, -61306328823365632L, 0.035f);
                final PathBuilder path9 = PathFactory.create();
                path9.moveTo(-0.50f, -0.56f);
                // The cubic spans x -0.50 to 0.50 with control points at y -1.06, so the arch top
                // lies near y -0.935.
                path9.cubicTo(-0.50f, -1.06f, 0.50f, -1.06f, 0.50f, -0.56f);
                for (int n24 = 0; n24 < 4; ++n24) {
                    // n25 steps 0.50, 0.25, 0, -0.25. Each quadratic goes 0.25 left with its
                    // control point dipping to y -0.66. The fourth ends at (-0.50,-0.56), which is
                    // the path's start, so close adds no visible edge.
                    final float n25 = 0.50f - n24 * 0.25f;
                    path9.quadraticTo(n25 - 0.125f, -0.66f, n25 - 0.25f, -0.56f);
                }
                path9.close();
                pointerEventBuilder.addPressurePoint(path9, -64700220570599424L, 0.5f);
                yield unit;
            }
            case 16 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                final List<CircleSpec> circleSpecs = (List<CircleSpec>) CollectionsKt.listOf(new CircleSpec[]{new CircleSpec(-0.15f, -0.86f, 0.035f), new CircleSpec(0.0f, -1.0f, 0.04f), new CircleSpec(0.14f, -0.74f, 0.034f)});
                for (final CircleSpec circleSpec : circleSpecs) {
                    final float floatValue = ((Number) circleSpec.x).floatValue();
                    final float floatValue2 = ((Number) circleSpec.y).floatValue();
                    final float floatValue3 = ((Number) circleSpec.radius).floatValue();
                    // Each CircleSpec becomes a rect from x - radius to x + radius, reaching from
                    // y down to 0, with the radius also as fifth argument. For (-0.15,-0.86,0.035)
                    // that is x -0.185 to -0.115.
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(floatValue - floatValue3, floatValue2, floatValue + floatValue3, 0.0f, floatValue3), -36957600876593152L, 0.35f);
                }
                for (final CircleSpec circleSpec2 : circleSpecs) {
                    final float floatValue4 = ((Number) circleSpec2.x).floatValue();
                    final float floatValue5 = ((Number) circleSpec2.y).floatValue();
                    final float floatValue6 = ((Number) circleSpec2.radius).floatValue();

                    // Lines start at y -0.16 and step up by 0.17 while they stay more than 0.05
                    // below the top. For top -0.86 the limit is -0.81, giving -0.16, -0.33, -0.50
                    // and -0.67 (4 lines). For top -1.0 a fifth line at -0.84 fits.
                    for (float n26 = -0.16f; n26 > floatValue5 + 0.05f; n26 -= 0.17f) {
                        pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(floatValue4 - floatValue6, n26, floatValue4 + floatValue6, n26), -49968237932183552L, 0.018f);
                    }
                }
                int n27 = 0;
                for (final FloatPair next5 : (List<FloatPair>) CollectionsKt.listOf(new FloatPair[]{new FloatPair(-0.15f, -0.66f), new FloatPair(0.0f, -0.84f), new FloatPair(0.0f, -0.50f), new FloatPair(0.14f, -0.58f), new FloatPair(-0.15f, -0.40f)})) {
                    final int n28 = n27++;
                    // Five leaves of length 0.24 and width 0.05. The index parity picks the angle:
                    // even indexes 0, 2 and 4 use -62, odd ones use 58.
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createRotatedLeaf(((Number) next5.first).floatValue(), ((Number) next5.second).floatValue(), 0.24f, 0.05f, (n28 % 2 == 0) ? -62.0f : 58.0f), -27922763507302400L, 0.3f);
                }
                yield unit;
            }
            case 17 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(0.0f, -0.12f, 0.0f, 0.0f), -46939697577984L, 0.03f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.56f, 0.30f, 0.36f), -7536924575137792L, 0.5f);
                for (final Float n29 : (List<Float>) CollectionsKt.listOf(new Float[]{-0.24f, -0.12f, 0.0f, 0.12f, 0.24f})) {
                    final float offset = n29.floatValue();
                    // n30 is the half-width of the oval (half-sizes 0.30 by 0.36, centre y -0.56)
                    // at vertical offset offset, from the ellipse equation. For offset 0.24: 0.30
                    // * sqrt(1 - 0.444) ≈ 0.224. For offset 0 it is the full 0.30.
                    final float n30 = 0.30f * (float) Math.sqrt(1.0f - (offset / 0.36f) * (offset / 0.36f));
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-n30, offset + -0.56f, n30, offset + -0.56f), -20516766715215872L, 0.012f);
                }
                // Six points, starting with a crossbar at y -0.68, then a vertical from -0.75 to
                // -0.40, then a diagonal from (-0.10,-0.50) to (0.10,-0.46).
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.08f, -0.68f, 0.08f, -0.68f, 0.0f, -0.75f, 0.0f, -0.40f, -0.10f, -0.50f, 0.10f, -0.46f), -13331578486784L, 0.035f);
                // Matching caps above and below the oval: y -0.98 to -0.88 at the top and -0.23 to
                // -0.14 at the bottom.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.17f, -0.98f, 0.17f, -0.88f, 0.02f), -62732494188838912L, 0.2f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.17f, -0.23f, 0.17f, -0.14f, 0.02f), -62732494188838912L, 0.2f);
                yield unit;
            }
            case 18 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.40f, 0.34f, 0.40f), -12614495042011136L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.50f, 0.21f, 0.17f), -13331578486784L, 0.2f);
                // The two small ovals at x ±0.08 share y -0.52: the left goes to addPressurePoint,
                // the right, slightly smaller, to addTiltPoint.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(-0.08f, -0.52f, 0.045f, 0.045f), -72057594037927936L, 0.0f);
                pointerEventBuilder.addTiltPoint(ShapeBuilders.createOval(0.08f, -0.52f, 0.04f, 0.04f), -72057594037927936L, 0.012f);
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.14f, -0.60f, -0.03f, -0.62f, 0.03f, -0.62f, 0.14f, -0.60f), -72057594037927936L, 0.025f);
                final PathBuilder path10 = PathFactory.create();
                path10.moveTo(-0.08f, -0.40f);
                // Both curves are open symmetric quadratics: this one bulges to y -0.37 between x
                // ±0.08, and the next, lower one bulges to y -0.12.
                path10.quadraticTo(0.0f, -0.34f, 0.08f, -0.40f);
                pointerEventBuilder.addTiltPoint(path10, -72057594037927936L, 0.02f);
                final PathBuilder path11 = PathFactory.create();
                path11.moveTo(-0.20f, -0.18f);
                path11.quadraticTo(0.0f, -0.06f, 0.20f, -0.18f);
                pointerEventBuilder.addTiltPoint(path11, -46939697577984L, 0.035f);
                yield unit;
            }
            case 19 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;

                // Five leaves around centre (0,-0.30), rotated by 0, 72, 144, 216 and 288, which
                // covers the full 360 in equal steps.
                for (int n31 = 0; n31 < 5; ++n31) {
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createRotatedLeaf(0.0f, -0.30f, 0.30f, 0.16f, n31 * 72.0f), -2045297786093568L, 0.6f);
                }
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.30f, 0.09f, 0.09f), -17424669434970112L, 0.0f);
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(0.0f, -0.30f, 0.05f, -0.46f), -22836341112832L, 0.03f);
                yield unit;
            }
            case 20 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                final PathBuilder path12 = PathFactory.create();
                path12.moveTo(-0.14f, -0.68f);
                // Mirrored cubics: the left side from (-0.14,-0.68) down to (-0.16,0), a straight
                // base to (0.16,0), then the right side back up to (0.14,-0.68), joined by close.
                path12.cubicTo(-0.38f, -0.60f, -0.34f, -0.08f, -0.16f, 0.0f);
                path12.lineTo(0.16f, 0.0f);
                path12.cubicTo(0.34f, -0.08f, 0.38f, -0.60f, 0.14f, -0.68f);
                path12.close();
                pointerEventBuilder.addPressurePoint(path12, -37905354129932288L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.70f, 0.18f, 0.05f), -45809816236457984L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.75f, 0.04f, 0.04f), -45809816236457984L, 0.2f);
                final PathBuilder path13 = PathFactory.create();
                path13.moveTo(-0.22f, -0.40f);
                path13.quadraticTo(0.0f, -0.34f, 0.22f, -0.40f);
                pointerEventBuilder.addTiltPoint(path13, -26590043745288192L, 0.02f);
                yield unit;
            }
            case 21 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // A base rect 1.12 wide from y -0.24 to 0, then four posts 0.06 wide at the listed
                // x positions, then a rail across the top from y -0.26 to -0.21.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.56f, -0.24f, 0.56f, 0.0f, 0.0f), -7829725380608L, 0.2f);

                for (final Float n32 : (List<Float>) CollectionsKt.listOf(new Float[]{-0.50f, -0.18f, 0.18f, 0.50f})) {
                    final float postX = n32.floatValue();
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(postX - 0.03f, -0.24f, postX + 0.03f, 0.0f, 0.0f), -32248250840907776L, 0.0f);
                }

                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.56f, -0.26f, 0.56f, -0.21f, 0.0f), -41292979519881216L, 0.0f);
                final PathBuilder path14 = PathFactory.create();
                // A closed band: two quadratics across the top from x -0.84 to 0.84, a line down
                // to (0.72,-0.22), then two quadratics back along the bottom to (-0.72,-0.22).
                path14.moveTo(-0.84f, -0.50f);
                path14.quadraticTo(-0.60f, -0.28f, 0.0f, -0.34f);
                path14.quadraticTo(0.60f, -0.28f, 0.84f, -0.50f);
                path14.lineTo(0.72f, -0.22f);
                path14.quadraticTo(0.50f, -0.18f, 0.0f, -0.20f);
                path14.quadraticTo(-0.50f, -0.18f, -0.72f, -0.22f);
                path14.close();
                pointerEventBuilder.addPressurePoint(path14, -52536435101663232L, 0.5f);

                // Eleven strokes for n33 = -5 to 5. The lower end is spread by 1.10, so for n33 =
                // 5 the stroke runs from (0.60,-0.33) to (0.66,-0.21), and n33 = 0 gives a
                // vertical stroke at x 0.
                for (int n33 = -5; n33 < 6; ++n33) {
                    final float n34 = n33 * 0.12f;
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(n34, -0.33f, 1.10f * n34, -0.21f), -56498065690853376L, 0.015f);
                }
                yield unit;
            }
            case 22 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // Four circles from CircleSpec entries, with radius used for both half-sizes of
                // the oval.
                for (final CircleSpec circleSpec3 : (List<CircleSpec>) CollectionsKt.listOf(new CircleSpec[]{new CircleSpec(-0.14f, -0.72f, 0.20f), new CircleSpec(0.12f, -0.82f, 0.22f), new CircleSpec(0.0f, -0.95f, 0.16f), new CircleSpec(0.18f, -0.60f, 0.14f)})) {
                    final float floatValue7 = ((Number) circleSpec3.x).floatValue();
                    final float floatValue8 = ((Number) circleSpec3.y).floatValue();
                    final float floatValue9 = ((Number) circleSpec3.radius).floatValue();
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(floatValue7, floatValue8, floatValue9, floatValue9), -7895605883961344L, 0.7f);
                }
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.04f, -0.82f, 0.04f, 0.0f, 0.02f), -1412898211495936L, 0.4f);
                for (int n35 = 0; n35 < 7; ++n35) {
                    // n36 steps down from y -0.10 to -0.70. n37 alternates the start x between
                    // -0.04 on even indexes and 0 on odd ones, so the short strokes zigzag along
                    // the stem.
                    final float n36 = -0.10f - n35 * 0.10f;
                    final float n37 = (n35 % 2 == 0) ? -0.04f : 0.0f;
                    pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(n37, n36, n37 + 0.04f, n36 - 0.01f), -61306328823365632L, 0.02f);
                }
                yield unit;
            }
            case 23 -> {
                pointerEventBuilder = (PointerEventBuilder) thisObj;
                // A thin rect from y -0.95 to -0.40 and a wider cap above it from -1.00 to -0.92.
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.025f, -0.95f, 0.025f, -0.40f, 0.01f), -41292979519881216L, 0.2f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.055f, -1.00f, 0.055f, -0.92f, 0.02f), -50045173681356800L, 0.2f);
                final PathBuilder path15 = PathFactory.create();
                path15.moveTo(0.0f, -0.48f);
                path15.lineTo(0.28f, -0.03f);
                // A closed shape: apex (0,-0.48), straight edge to (0.28,-0.03) and a curve back
                // through control point (0,0.04) to (-0.28,-0.03).
                path15.quadraticTo(0.0f, 0.04f, -0.28f, -0.03f);
                path15.close();
                pointerEventBuilder.addPressurePoint(path15, -79933636345856L, 0.5f);
                pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(0.0f, -0.17f, 0.05f, 0.05f), -50045173681356800L, 0.0f);
                // Three strokes from near the top at y -0.92 fanning to x -0.05, 0 and 0.05 at y
                // -0.06.
                pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(-0.012f, -0.92f, -0.05f, -0.06f, 0.0f, -0.92f, 0.0f, -0.06f, 0.012f, -0.92f, 0.05f, -0.06f), -5365681168056320L, 0.006f);
                yield unit;
            }
            case 24 -> drawDots(thisObj);
            case 25 -> drawBarAndTicks(thisObj);
            case 26 -> applyDimensions(thisObj);
            case 27 -> {
                // The argument is only cast and the variable is unused, so a non-TextLayoutResult
                // argument throws ClassCastException and nothing else happens.
                final TextLayoutResult selectionHandleInfo = (TextLayoutResult) thisObj;
                yield unit;
            }
            case 28 -> doNothing(thisObj);
        };
    }

    private final Object drawDots(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final PointerEventBuilder pointerEventBuilder = (PointerEventBuilder) o;
        for (int i = 0; i < 5; ++i) {
            // n goes 0, 0.25, 0.5, 0.75, 1 across the five dots and feeds both the position
            // through Easing.scaleOffset and the size weight.
            final float n = i / 4.0f;
            final float interpolate = Easing.scaleOffset(n, 0.80f, 0.10f, 3.1415927f);
            // n2 peaks at the middle dot and falls off linearly: n = 0 gives 0.4, n = 0.25 gives
            // 0.7 and n = 0.5 gives 1.0.
            final float n2 = 1.0f - 1.2f * Math.abs(n - 0.5f);
            // Each centre is x = -0.36 cos(angle), y = -0.10 - 0.22 sin(angle) with the eased
            // angle. Radii grow with n2, so the middle dot is 0.16 by 0.18. n2 also weights
            // ColorUtil.blend between the two long values.
            pointerEventBuilder.addPressurePoint(ShapeBuilders.createOval(-0.36f * (float) Math.cos(interpolate), -0.10f - 0.22f * (float) Math.sin(interpolate), 0.10f + 0.06f * n2, 0.12f + 0.06f * n2), ColorUtil.blend(-8855269081612288L, n2, -67731634257920L), 0.35f);
        }
        return unit;
    }

    private final Object drawBarAndTicks(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final PointerEventBuilder pointerEventBuilder = (PointerEventBuilder) o;
        // A rounded bar 1.24 wide from y -0.20 to 0 with fifth argument 0.10; the strokes after it
        // lie inside it.
        pointerEventBuilder.addPressurePoint(ShapeBuilders.createRectPath(-0.62f, -0.20f, 0.62f, 0.0f, 0.10f), -3737901447774208L, 0.5f);
        for (int i = 0; i < 5; ++i) {
            // n takes the values -0.42, -0.22, -0.02, 0.18 and 0.38. Each stroke runs from (n -
            // 0.05,-0.06) up to (n + 0.06,-0.15).
            final float n = -0.42f + i * 0.20f;
            pointerEventBuilder.addTiltPoint(ShapeBuilders.polyline(n - 0.05f, -0.06f, n + 0.06f, -0.15f), -24455543783424L, 0.03f);
        }
        return unit;
    }

    private final Object applyDimensions(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final DimensionScope dimensionScope = (DimensionScope) o;
        // the width sits in the high 32 bits of the packed size
        dimensionScope.put(SizeDimension.WIDTH_KEY, (int) (dimensionScope.size().packedValue() >> 32));
        // The height is put as 0.0f whatever the scope's size is.
        dimensionScope.put(SizeDimension.HEIGHT_KEY, 0.0f);
        return unit;
    }

    /**
     * Only casts its argument, so an argument that is not a TextLayoutResult throws ClassCastException, and the
     * method returns Unit.INSTANCE.
     */
    private final Object doNothing(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final TextLayoutResult selectionHandleInfo = (TextLayoutResult) o;
        return unit;
    }
}
