/*
 * Draws one frame of an animated scene chosen by the stage byte, as a Kotlin three-argument
 * function taking a draw scope, a time value and an Offset2F layout. invoke casts these and reads
 * width, height and dp from the shared DrawMetrics. It then calls DrawScopeCanvas, ShapeBuilders,
 * Visuals and PathFactory paths in a fixed order, so later items cover earlier ones. Points travel
 * as longs holding two floats, written by pack and read back by xOf and yOf. Stages 0, 4 and the
 * default place items through a Jitter built from the layout; the other stages split the width
 * into side regions and a middle span, and the time value drives the motion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Implements Function3 so an instance can be passed wherever a three-argument lambda is expected.
 * Each instance keeps its scene fixed and draws it again on every invoke.
 */
public final class SketchPainter implements Function3 {

    /**
     * Picks the branch in invoke. Values 0 through 7 have their own branch, and every other value,
     * negative ones included, falls to the default scene. The field is final, so a painter never
     * changes scene.
     */
    public final byte stage;

    /**
     * Source of the measures read on every call: width(), height() and the dp conversion. In all
     * branches the local size is env.height(), the same call that gives height, so both positions
     * and sizes scale with the height.
     */
    public final DrawMetrics env;

    /**
     * Stores both arguments as given, with no checks, so a null env only fails at the first
     * invoke.
     */
    public SketchPainter(DrawMetrics env, byte stage) {
        this.stage = stage;
        this.env = env;
    }

    /**
     * Casts the three untyped arguments and draws the selected scene in one pass. A null time
     * fails when it is unboxed, and arguments of other types fail with ClassCastException before
     * anything is drawn. Nothing is kept between calls; only the drawing is a side effect.
     */
    @Override
    public final Object invoke(Object scope, Object time, Object layout) {
        final var g = DrawScopeCanvas.of(scope);
        // t is the animation clock. It feeds the sines, the wrapped phases, the rotation angles
        // and the blink tests below.
        final float t = (Float) time;
        // offsetX sets the width of each side region and offsetY sets the margins of the middle
        // span in stages 1, 2, 3, 5, 6 and 7. Stages 0, 4 and the default pass arg to Jitter
        // instead.
        final var arg = (Offset2F) layout;
        switch (stage) {
            case 0 -> {
                // jitter provides floorY, sideX, middleX and its own width. Together with a lane
                // index, ShapeBuilders.jitterValue uses it to turn the fractions below into x
                // positions.
                final var jitter = new Jitter(env.width(), env.height(), arg);
                final var size = env.height();
                // Two lanes of four polylines each. lane goes into every jitterValue call and
                // shifts the moving dot's phase by 0.5.
                for (int lane = 0; lane < 2; lane++) {
                    for (int i = 0; i < 4; i++) {
                        final float f = i;
                        // x steps by 0.22 from 0.05, giving 0.05, 0.27, 0.49 and 0.71 for i = 0 to
                        // 3. x2 adds 0.1, giving 0.15 to 0.81. Both are fractions passed to
                        // jitterValue, not pixel values.
                        final var x = f * 0.22F + 0.05F;
                        final var y = Easing.scaleOffset(f, 0.12F, 0.4F, size);
                        // Each path runs from top to y at x, steps across to x2 at y2 = y +
                        // 0.06*size, then runs to floorY at x2. The moving dot below reuses these
                        // corners, so it stays on the drawn route.
                        final var pathk = PathFactory.create();
                        final var top = size * 0.32F;
                        pathk.moveTo(ShapeBuilders.jitterValue(lane, jitter, x), top);
                        pathk.lineTo(ShapeBuilders.jitterValue(lane, jitter, x), y);
                        final var x2 = 0.1F + x;
                        final var y2 = 0.06F * size + y;
                        pathk.lineTo(ShapeBuilders.jitterValue(lane, jitter, x2), y2);
                        pathk.lineTo(ShapeBuilders.jitterValue(lane, jitter, x2), jitter.floorY());

                        // The path, the circle and the pulse in this loop all pass the same long
                        // literal, so changing one alone breaks the match between them.
                        DrawScopeCanvas.drawPath(g,
                                pathk,
                                -55732560784785408L,
                                0.35F, new ParticleParams(size * 0.008F, 0.0F, 0, 0, 30),
                                48);
                        // Marks the bend at (x, y) where the first vertical run ends. The radius
                        // is 0.014*size, which is 5.6 for size 400.
                        DrawScopeCanvas.drawCircle(g,
                                -55732560784785408L,
                                size * 0.014F,
                                pack(ShapeBuilders.jitterValue(lane, jitter, x), y),
                                0.6F,
                                null,
                                112);
                        // v is this dot's phase. The two lanes differ by 0.5, neighbouring
                        // polylines by 0.27, and the whole set advances at half the rate of t.
                        // Below 0.5 the dot rides the first vertical run; otherwise it rides the
                        // second run down to the floor, skipping the horizontal step.
                        final var v = MathUtil.wrap(lane * 0.5F + (f * 0.27F + t * 0.5F), 1.0F);
                        final long pt;
                        // v * 2 and (v - 0.5) * 2 each stretch one half of the phase to the range
                        // 0 to 1 for lerp. For v = 0.75 the factor is 0.5 between y2 and floorY.
                        if (v < 0.5F) {
                            pt = pack(ShapeBuilders.jitterValue(lane, jitter, x), MathUtil.lerp(top, y, v * 2.0F));
                        } else {
                            pt = pack(ShapeBuilders.jitterValue(lane, jitter, x2),
                                    MathUtil.lerp(y2, jitter.floorY(), (v - 0.5F) * 2.0F));
                        }
                        Visuals.drawPulse(size * 0.05F, 0.6F, pt, -55732560784785408L, g);
                    }
                }
                // width here is jitter.width. It is used for the fixed fractions 0.4 and 0.8
                // below.
                final var width = jitter.width;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_0,
                        pack(0.4F * width, 0.72F * size),
                        0.24F * size,
                        0.0F,
                        24);
                // SHAPE_1 and the items after it share one anchor: anchor repeats petalOg's value.
                // The three lines and the blinking rectangle are offset from it in units of
                // petalSize.
                final var petalY = size * 0.74F;
                final var petalOg = pack(jitter.sideX(0.5F), petalY);
                final var petalSize = size * 0.32F;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_1,
                        petalOg,
                        petalSize,
                        0.0F,
                        24);

                final var anchor = pack(jitter.sideX(0.5F), petalY);
                for (int i = 0; i < 3; ++i) {
                    // Each of the three lines passes its own index i, with the fixed 90, to
                    // Easing.randomScaled to get its length.
                    final var length = Easing.randomScaled(0.4F, 0.3F, petalSize, i, 90);
                    // Rows sit 0.48, 0.37 and 0.26 of petalSize from the anchor in y for i = 0, 1
                    // and 2. All rows start at the same inset of 0.4*petalSize, so they are
                    // left-aligned and differ only in row and length.
                    final var lineY = yOf(anchor) - (0.48F - i * 0.11F) * petalSize;
                    final var inset = petalSize * 0.4F;

                    DrawScopeCanvas.drawLine(g,
                            -55732560784785408L,
                            pack(xOf(anchor) - inset, lineY),
                            pack(xOf(anchor) - inset + length, lineY),
                            petalSize * 0.025F,
                            0.8F,
                            432);
                }
                // Blinks: the rectangle is drawn only while the wrapped time is below 0.5. That is
                // half of each unit of t if wrap maps into [0, 1).
                if (MathUtil.wrap(t, 1.0F) < 0.5F) {
                    DrawScopeCanvas.drawRect(g,
                            -55732560784785408L,
                            pack(xOf(anchor) - petalSize * 0.4F, yOf(anchor) - petalSize * 0.18F),
                            pack(petalSize * 0.05F, petalSize * 0.08F),
                            0.0F,
                            null,
                            0,
                            120);
                }
                // The two SHAPE_2 items turn in opposite directions. The large one turns +30 per
                // unit of t; the small one turns -45 per unit of t, starting from 20. The small
                // one sits 0.14*size further in x and 0.1*size further in y.
                final var spinX = 0.8F * width;
                final var spinSize = size * 0.18F;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_2,
                        pack(spinX, size * 0.5F),
                        spinSize,
                        30.0F * t,
                        16);
                final var smallPos = pack(0.14F * size + spinX, size * 0.6F);
                final var smallSize = size * 0.12F;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_2,
                        smallPos,
                        smallSize,
                        -t * 45.0F + 20.0F,
                        16);
                // satt is a slow phase that advances 0.08 per unit of t. movingY is lerp of floorY
                // and 0.35*size by satt. The same sine of angle both offsets x around
                // middleX(0.95) and tilts the shape by up to 25.
                final var satt = MathUtil.wrap(t * 0.08F, 1.0F);
                final var middle = jitter.middleX(0.95F);
                // If satt stays in [0, 1), angle spans 0 to 20 radians per cycle, which is a
                // little over three sine periods (20 / 2π ≈ 3.18).
                final double angle = 20.0F * satt;
                final var movingX = Easing.mulAdd((float) Math.sin(angle), size, 0.03F, middle);
                final var movingY = MathUtil.lerp(jitter.floorY(), size * 0.35F, satt);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_3,
                        pack(movingX, movingY),
                        smallSize, (float) Math.sin(angle) * 25.0F,
                        16);

                // A second SHAPE_0 stands on the floor line near the start of the middle region.
                // It is sized like the large spinner (0.18*size), not like the first SHAPE_0
                // (0.24*size).
                final var baseX = jitter.middleX(0.04F);
                final var baseY = jitter.floorY();
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_0,
                        pack(baseX, baseY),
                        spinSize,
                        0.0F,
                        24);
            }
            // Stage 1 derives its layout straight from arg rather than through Jitter. The same
            // six locals open stages 2, 3, 5, 6 and 7.
            case 1 -> {
                final var width = env.width();
                final var height = env.height();
                // sideWidth is the share of the width given by arg.offsetX. Right-side items are placed
                // as width minus a fraction of it, mirroring the left side.
                final var sideWidth = arg.offsetX * width;
                final var split = arg.offsetY;
                // Both side margins are arg.offsetY of the width. For example, width 1000 and arg.offsetY 0.3
                // give leftEdge 300, rightEdge 700 and a middle span of 400. If arg.offsetY exceeds 0.5,
                // rightEdge falls left of leftEdge and middleWidth becomes negative.
                final var leftEdge = split * width;
                final var rightEdge = (1.0F - split) * width;
                final var size = env.height();

                // i = 0 draws the left string and i = 1 its mirror; each x is either a fraction of
                // sideWidth or width minus that fraction. For width 1000 and sideWidth 200, a sits
                // at x 16 or 984 and b at 190 or 810.
                for (var i = 0; i < 2; i++) {
                    final var xb = i == 0 ? 0.95F * sideWidth : width - 0.95F * sideWidth;
                    // The outer end a sits at 0.33*size and the inner end b at 0.3*size, so the
                    // string is not level.
                    final var ya = 0.33F * size;
                    final var a = pack(i == 0 ? 0.08F * sideWidth : width - 0.08F * sideWidth, ya);
                    final var b = pack(xb, size * 0.3F);
                    // flow is used only as the stroke width inside ParticleParams. It is
                    // recomputed for each side but does not depend on i.
                    final var flow = env.dp(0.8F);
                    // The control point is the chord midpoint moved 0.08*size further in y (0.04 *
                    // 2), which bows the quadratic away from the chord. For size 400, a.y 132 and
                    // b.y 120 give cy = 126 + 32 = 158.
                    final var cx = (xOf(b) + xOf(a)) / 2.0F;
                    final var cy = size * 0.04F * 2.0F + (yOf(b) + yOf(a)) / 2.0F;
                    final var cp = pack(cx, cy);

                    final var calli = PathFactory.create();
                    calli.moveTo(xOf(a), yOf(a));
                    calli.quadraticTo(xOf(cp), yOf(cp), xOf(b), yOf(b));

                    DrawScopeCanvas.drawPath(g,
                            calli,
                            -4294967296L,
                            0.55F, new ParticleParams(flow, 0.0F, 0, 0, 30), 48);

                    // Three shapes hang at curve parameters 1/6, 1/2 and 5/6, from (j + 0.5) / 3,
                    // each centred in an equal third. Each is drawn dropSize further in y than its
                    // point and swings by up to 5, with a phase 1.3 apart from its neighbour.
                    for (var j = 0; j < 3; j++) {
                        final float f = j;
                        final var d = MathUtil.quadraticPoint((f + 0.5F) / 3.0F, a, cp, b);
                        final var dropSize = size * 0.2F;
                        ShapeBuilders.drawShapeWithDefaults(g,
                                ShapeBuilders.SHAPE_12,
                                BitPacker.plus(d, pack(0.0F, dropSize)),
                                dropSize,
                                (float) Math.sin(f * 1.3F + 1.4F * t) * 5.0F,
                                16);
                    }
                }

                // The post stands 0.55*sideWidth in from the right edge. It is a line from the
                // floor (0.985 of the height) to 0.36*size, and the cap circle at 0.35*size comes
                // after it so it covers the line's end.
                final var postX = width - 0.55F * sideWidth;
                final var floor = height * 0.985F;
                DrawScopeCanvas.drawLine(g,
                        -41292979519881216L,
                        pack(postX, floor),
                        pack(postX, 0.36F * size),
                        size * 0.012F,
                        0.0F,
                        480);

                DrawScopeCanvas.drawCircle(g,
                        -46939697577984L,
                        size * 0.018F,
                        pack(postX, size * 0.35F),
                        0.0F,
                        null,
                        120);

                // index is counted by hand alongside the for-each. The negative check catches the
                // int wrapping past Integer.MAX_VALUE, and throwIndexOverflow reports that as an
                // overflow. index++ must stay the last statement, since each sprite's placement
                // reads its own index.
                var index = 0;
                for (var sprite : ShapeBuilders.SHAPE_GROUP_D) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // y and size both grow from the index through Easing.scaleOffset. swing lies
                    // between -1 and 1; it moves each sprite by up to 0.01*size and turns it 180 ±
                    // 6, with phases 0.9 apart from one sprite to the next.
                    final float f = index;
                    final var ry = Easing.scaleOffset(f, 0.1F, 0.42F, size);
                    final var swing = (float) Math.sin(0.9F * f + 2.4F * t);
                    final var sy = Easing.mulAdd(swing, size, 0.01F, size * 0.04F + ry);
                    // Every sprite shares one x, 0.14*size short of the post, so they form a
                    // single column.
                    ShapeBuilders.drawShapeWithDefaults(g,
                            sprite,
                            pack(postX - 0.14F * size, sy),
                            Easing.scaleOffset(f, 0.03F, 0.24F, size),
                            180.0F + swing * 6.0F,
                            16);
                    index++;
                }

                // Three SHAPE_19 items stand on the floor. Two are in the left region, at 0.4 and
                // 0.62 of sideWidth; the second goes through drawShape with 0.95 as its last
                // argument. A smaller third sits at 94% of the middle span.
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_19,
                        pack(0.4F * sideWidth, floor),
                        size * 0.32F,
                        0.0F,
                        24);
                ShapeBuilders.drawShape(g,
                        ShapeBuilders.SHAPE_19,
                        pack(0.62F * sideWidth, floor),
                        size * 0.22F, 0.0F,
                        0.95F);

                final var middleWidth = rightEdge - leftEdge;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_19,
                        pack(0.94F * middleWidth + leftEdge, floor),
                        size * 0.18F,
                        0.0F,
                        24);

                // middleWidth * 0.0F leaves only leftEdge, so the ridge starts at the left margin,
                // at 0.28*size.
                final var mountainBase = pack(middleWidth * 0.0F + leftEdge, 0.28F * size);

                final var mountain = PathFactory.create();
                mountain.moveTo(xOf(mountainBase), yOf(mountainBase));
                // The cubic ends 0.42*size further in x and 0.08*size further in y than its start.
                // Its controls move 0.05*size one way and 0.02*size the other, giving an uneven
                // ridge.
                mountain.cubicTo(0.15F * size + xOf(mountainBase), size * 0.05F + yOf(mountainBase),
                        0.25F * size + xOf(mountainBase), yOf(mountainBase) - 0.02F * size,
                        size * 0.42F + xOf(mountainBase), 0.08F * size + yOf(mountainBase));

                // strokeWidth serves twice: as the ridge stroke and as the radius of every petal
                // circle below.
                final var strokeWidth = 0.016F * size;
                DrawScopeCanvas.drawPath(g,
                        mountain,
                        -45809816236457984L,
                        0.0F, new ParticleParams(strokeWidth, 0.0F, 1, 0, 26),
                        52);
                // Seven flowers sit 0.06*size apart, each centred in its cell. For i = 0 the x
                // offset is 0.03*size and for i = 6 it is 0.39*size, inside the ridge's 0.42*size
                // span. The y offset, (sin(1.7*i) * 0.03 + 0.03) * size, stays between 0 and
                // 0.06*size.
                for (var i = 0; i < 7; i++) {
                    final var mountainLeft = xOf(mountainBase);
                    final float f = i;
                    final var mountainBottom = yOf(mountainBase);
                    final var topMountain = ((float) Math.sin(1.7F * f) * 0.03F + 0.03F) * size + mountainBottom;
                    final long mountainPoint = pack((f + 0.5F) * (0.06F * size) + mountainLeft, topMountain);

                    for (int p = 0; p < 5; p++) {
                        // Five petals sit 2π/5 apart (6.2831855F is 2π as a float), and each ring
                        // is turned by i radians so neighbouring flowers differ. Each petal centre
                        // lies 0.014*size from the flower point.
                        final double flowerAngle = p * 6.2831855F / 5.0F + f;

                        final var flowerX = (float) Math.cos(flowerAngle);
                        final var flowerY = (float) Math.sin(flowerAngle);

                        DrawScopeCanvas.drawCircle(g,
                                -79418240270336L,
                                strokeWidth,
                                BitPacker.plus(mountainPoint, BitPacker.times(0.014F * size, pack(flowerX, flowerY))),
                                0.0F,
                                null,
                                120);
                    }

                    // The centre dot is drawn after the petals so it lies on top of them.
                    DrawScopeCanvas.drawCircle(g,
                            -6440513913749504L,
                            size * 0.007F,
                            mountainPoint,
                            0.0F,
                            null,
                            120);
                }
            }
            case 2 -> {
                final var width = env.width();
                final var height = env.height();
                final var sideWidth = arg.offsetX * width;
                final var split = arg.offsetY;
                final var leftEdge = split * width;
                final var rightEdge = (1.0F - split) * width;
                final var size = env.height();

                // leftX is a fraction of sideWidth; rightX below mirrors it as width - leftX, so
                // the two swirls stand symmetrically.
                final var leftX = 0.4F * sideWidth;
                final var floor = height * 0.985F;
                final var swirlSize = size * 0.6F;
                // s is the tendril's base, 0.83 of swirlSize (0.498*size) from the floor line in
                // y.
                final var s = pack(leftX, floor - 0.83F * swirlSize);
                // sway lies in [-1, 1], so tip reaches up to 0.9*size to either side of s. A
                // negative tip points the triangle the other way and also swaps the gradient's
                // start and end x.
                final var sway = (float) Math.sin(t * 1.2F);
                final var tendral = PathFactory.create();
                tendral.moveTo(xOf(s), yOf(s));
                final var reach = 0.9F * size;
                final var tip = sway * reach;
                final var halfWidth = 0.1F * size;
                // The triangle has its apex at s and a vertical far edge 2*halfWidth (0.2*size)
                // tall at s.x + tip. close() joins that edge back to the apex before the fill.
                tendral.lineTo(xOf(s) + tip, yOf(s) - halfWidth);
                tendral.lineTo(xOf(s) + tip, yOf(s) + halfWidth);
                tendral.close();
                // The gradient runs from s.x to s.x + tip, so it follows the tip as it swings.
                DrawScopeCanvas.drawPath(g,
                        tendral,
                        Gradients.horizontal(CollectionsKt.listOf(new ColorValue[]{new ColorValue(-7349886012186689536L), new ColorValue(0L)}),
                                xOf(s), xOf(s) + tip),
                        0.0F, null, 60);
                // A pulse of radius halfWidth marks the apex. It is drawn before SHAPE_14, so the
                // swirl covers it where they overlap.
                Visuals.drawPulse(halfWidth, 0.7F, s, -11420318040064L, g);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_14,
                        pack(leftX, floor),
                        swirlSize, 0.0F,
                        24);

                final var rightX = width - leftX;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_13,
                        pack(rightX, floor),
                        swirlSize,
                        0.0F,
                        24);

                // mainRight is 0.56*size from the floor at the right swirl's x. The blinking
                // pulse, the steady dot and the three rings all centre on it.
                final long mainRight = pack(rightX, floor - 0.56F * size);

                // The pulse shows while the time, wrapped to 1.2, is below 0.6. That is the first
                // half of each cycle if wrap maps into [0, 1.2).
                if (MathUtil.wrap(t, 1.2F) < 0.6F) {
                    Visuals.drawPulse(size * 0.05F,
                            0.9F,
                            mainRight,
                            -190962835914752L,
                            g);
                }
                DrawScopeCanvas.drawCircle(g,
                        -190962835914752L,
                        size * 0.012F,
                        mainRight,
                        0.0F, null, 120);

                // Three rings run a third of a cycle apart, and f advances with 0.6*t. f sets the
                // radius through scaleOffset and the alpha as (1 - f) * 0.5, which falls from 0.5
                // at f = 0 toward 0 as f nears 1.
                for (var i = 0; i < 3; i++) {
                    final var f = MathUtil.wrap(i / 3.0F + t * 0.6F, 1.0F);
                    DrawScopeCanvas.drawCircle(g,
                            -36598348337119232L,
                            Easing.scaleOffset(f, 0.25F, 0.05F, size),
                            mainRight,
                            (1.0F - f) * 0.5F,
                            new ParticleParams(size * 0.008F, 0.0F, 0, 0, 30),
                            96);
                }

                // The y coordinate reuses reach, which is 0.9*size.
                final var sidePos = pack(width - 0.85F * sideWidth, reach);
                final var sideSize = size * 0.3F;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_15,
                        sidePos,
                        sideSize,
                        0.0F,
                        24);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_9,
                        pack(sideWidth * 0.8F, 0.62F * size),
                        size * 0.26F,
                        t * 12.0F,
                        16);
                // alt holds the four ColorValues shared by both pennant strings. Both strings also
                // pass the same count 6, flag size and spacing.
                final var alt = CollectionsKt.listOf(new ColorValue[]{new ColorValue(-46939697577984L), new ColorValue(-66034744218877952L),
                        new ColorValue(-7536924575137792L), new ColorValue(-4294967296L)});
                final var middleWidth = rightEdge - leftEdge;
                // The left string runs from the left margin at y = sideSize (0.3*size) to 22% of
                // the middle span at 0.33*size. The right string mirrors it from 78% to the right
                // margin, so the two are mirror images.
                final var garlandStart = pack(middleWidth * 0.0F + leftEdge, sideSize);
                final var garlandY = 0.33F * size;
                final var garlandEnd = pack(middleWidth * 0.22F + leftEdge, garlandY);
                final var flagSize = size * 0.03F;
                final var spacing = size * 0.05F;
                ShapeBuilders.drawPennantString(g,
                        garlandStart,
                        garlandEnd,
                        flagSize,
                        6,
                        spacing,
                        alt,
                        t);
                ShapeBuilders.drawPennantString(g,
                        pack(0.78F * middleWidth + leftEdge, garlandY),
                        pack(middleWidth * 1.0F + leftEdge, sideSize),
                        flagSize,
                        6,
                        spacing,
                        alt,
                        t);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_15,
                        pack(middleWidth * 0.04F + leftEdge, floor),
                        size * 0.2F,
                        0.0F,
                        24);
            }
            case 3 -> {
                final var width = env.width();
                final var height = env.height();
                final var sideWidth = arg.offsetX * width;
                final var split = arg.offsetY;
                final var leftEdge = split * width;
                final var rightEdge = (1.0F - split) * width;
                final var size = env.height();

                // alt is shared by both strings. The left string crosses the left region from x 0
                // at 0.32*size to sideWidth at 0.3*size. The right string takes width minus those
                // x values and swaps the ends, giving the mirror image.
                final var alt = CollectionsKt.listOf(new ColorValue[]{new ColorValue(-71963431174930432L), new ColorValue(-4294967296L),
                        new ColorValue(-4713378715009024L)});
                final var startX = 0.0F * sideWidth;
                final var startY = size * 0.32F;
                final var start = pack(startX, startY);
                final var endX = 1.0F * sideWidth;
                final var endY = size * 0.3F;
                final var flagSize = size * 0.04F;
                final var spacing = size * 0.07F;
                ShapeBuilders.drawPennantString(g,
                        start,
                        pack(endX, endY),
                        flagSize,
                        7,
                        spacing,
                        alt,
                        t);
                ShapeBuilders.drawPennantString(g,
                        pack(width - endX, endY),
                        pack(width - startX, startY),
                        flagSize,
                        7,
                        spacing,
                        alt,
                        t);

                // The list holds boxed Floats, read back through Number, and each entry is a
                // fraction of sideWidth. Two SHAPE_17 items stand at 0.25 and 0.8 of the left
                // region. Each has a pulse of radius 0.18*size centred 0.56*size from its base in
                // y.
                for (Object frac0 : CollectionsKt.listOf(new Float[]{0.25F, 0.8F})) {
                    final var cx = ((Number) frac0).floatValue() * sideWidth;
                    final var by = 0.985F * height;
                    Visuals.drawPulse(size * 0.18F, 0.5F, pack(cx, by - 0.56F * size), -34626026340352L, g);
                    ShapeBuilders.drawShapeWithDefaults(g,
                            ShapeBuilders.SHAPE_17,
                            pack(cx, by),
                            size * 0.62F,
                            0.0F, 24);
                }

                final var floor = height * 0.985F;
                ShapeBuilders.drawShape(g,
                        ShapeBuilders.SHAPE_22,
                        pack(width - 0.6F * sideWidth, floor),
                        size * 0.42F,
                        0.0F,
                        0.95F);

                // Each drawBobbing call in this stage passes its own final integer: 7, 8 and 9.
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_11,
                        pack(width - 0.2F * sideWidth, size * 0.62F),
                        size * 0.22F, t, 7);

                final var smallPos = pack(width - 0.9F * sideWidth, size * 0.56F);
                final var smallSize = size * 0.2F;
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_18,
                        smallPos,
                        smallSize,
                        t, 8);

                // SHAPE_GROUP_C items stack at one x near the left margin of the middle span, each
                // 0.075*size further from the floor in y than the last. Index 2, for example, sits
                // at floor - 0.15*size.
                var index = 0;
                for (var sprite : ShapeBuilders.SHAPE_GROUP_C) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ShapeBuilders.drawShapeWithDefaults(g,
                            sprite,
                            pack(Easing.scaleAbout(rightEdge, leftEdge, 0.05F, leftEdge), floor - index * size * 0.075F),
                            smallSize,
                            0.0F,
                            24);
                    index++;
                }
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_11,
                        pack(Easing.scaleAbout(rightEdge, leftEdge, 0.95F, leftEdge), size * 0.6F),
                        size * 0.14F, t, 9);
            }
            case 4 -> {
                final var jitter = new Jitter(env.width(), env.height(), arg);
                final var size = env.height();
                final var width = jitter.width;

                // i = 0 spans the plain width fractions 0.05 to 1.0, and i = 1 spans jitter.sideX
                // at the same fractions. Each string bows 0.1*size (0.05 * 2) past the chord
                // midpoint in y, twice the bow used in stage 1.
                for (int i = 0; i < 2; i++) {
                    final var startX = i == 0 ? 0.05F * width : jitter.sideX(0.05F);
                    final var endX = i == 0 ? 1.0F * width : jitter.sideX(1.0F);
                    final var start = pack(startX, 0.34F * size);
                    final var end = pack(endX, 0.3F * size);
                    final var stroke = env.dp(0.8F);
                    final var midX = (xOf(end) + xOf(start)) / 2.0F;
                    final var midY = 0.05F * size * 2.0F + (yOf(end) + yOf(start)) / 2.0F;
                    final var control = pack(midX, midY);

                    final var swag = PathFactory.create();
                    swag.moveTo(xOf(start), yOf(start));
                    swag.quadraticTo(xOf(control), yOf(control), xOf(end), yOf(end));
                    DrawScopeCanvas.drawPath(g,
                            swag,
                            -4294967296L,
                            0.55F, new ParticleParams(stroke, 0.0F, 0, 0, 30),
                            48);

                    for (int j = 0; j < 4; j++) {
                        final float f = j;
                        final var point = MathUtil.quadraticPoint((f + 0.5F) / 4.0F, start, control, end);
                        final var charmSize = 0.045F * size;
                        DrawScopeCanvas.drawLine(g,
                                -37683514774126592L,
                                point,
                                BitPacker.plus(point, pack(0.0F, charmSize * 0.8F)),
                                env.dp(0.8F),
                                0.0F,
                                496);
                        final var sway = (float) Math.sin(1.6F * t + f) * charmSize * 0.2F;
                        // The character receives t + f, so each charm plays the same animation
                        // shifted by its index.
                        ThemePresets.drawCharacter(g, BitPacker.plus(point, pack(sway, 1.9F * charmSize)), charmSize, t + f);
                    }
                }

                // mainSize (0.62*size) also serves as the y of the SHAPE_10 item further down.
                final var mainSize = 0.62F * size;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_5,
                        pack(0.3F * width, jitter.floorY()),
                        mainSize,
                        0.0F,
                        24);
                ShapeBuilders.drawShape(g,
                        ShapeBuilders.SHAPE_5,
                        pack(0.72F * width, jitter.floorY()),
                        size * 0.5F,
                        0.0F,
                        0.9F);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_20,
                        pack(0.52F * width, jitter.floorY()),
                        0.26F * size,
                        0.0F,
                        24);
                final var sidePos = pack(jitter.sideX(0.45F), jitter.floorY());
                final var sideSize = size * 0.3F;
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_20,
                        sidePos,
                        sideSize,
                        0.0F,
                        24);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_21,
                        pack(jitter.sideX(0.75F), jitter.floorY()),
                        sideSize,
                        0.0F,
                        24);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_5,
                        pack(jitter.sideX(0.2F), jitter.floorY()),
                        size * 0.6F,
                        0.0F,
                        24);
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_10,
                        pack(jitter.middleX(0.06F), mainSize),
                        0.18F * size,
                        t,
                        1);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_20,
                        pack(jitter.middleX(0.95F), jitter.floorY()),
                        size * 0.2F,
                        0.0F,
                        24);

                // rise is a phase advancing 0.9 per unit of t. The dot starts from floorY -
                // sideSize * 0.5 at the same x as SHAPE_21. Its alpha, 1 - rise, fades from 1
                // toward 0 over each cycle.
                final var rise = MathUtil.wrap(t * 0.9F, 1.0F);
                final var riseX = jitter.sideX(0.75F);
                final var riseY = Easing.mulAdd(rise, size, 0.06F, jitter.floorY() - sideSize * 0.5F);
                DrawScopeCanvas.drawCircle(g,
                        -50045173681356800L,
                        size * 0.008F,
                        pack(riseX, riseY),
                        1.0F - rise,
                        null,
                        112);
            }
            case 5 -> {
                final var width = env.width();
                final var height = env.height();
                final var sideWidth = arg.offsetX * width;
                final var split = arg.offsetY;
                final var leftEdge = split * width;
                final var rightEdge = (1.0F - split) * width;
                final var size = env.height();

                // SHAPE_GROUP_A items stand on the floor across the left region. Their x and size
                // both grow from the index through Easing.scaleOffset, scaled by sideWidth and by
                // size.
                var index = 0;
                for (var sprite : ShapeBuilders.SHAPE_GROUP_A) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final float f = index;
                    ShapeBuilders.drawShapeWithDefaults(g,
                            sprite,
                            pack(Easing.scaleOffset(f, 0.17F, 0.3F, sideWidth), 0.985F * height),
                            Easing.scaleOffset(f, 0.1F, 0.44F, size),
                            0.0F,
                            24);
                    index++;
                }

                final var floor = height * 0.985F;
                // Three SHAPE_8 items follow. A full one stands 0.3*sideWidth in from the right
                // edge. A smaller one stands 0.62*sideWidth in, drawn through drawShape with 0.9.
                // A third sits at 3% of the middle span with 0.85.
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_8,
                        pack(width - 0.3F * sideWidth, floor),
                        0.66F * size,
                        0.0F,
                        24);
                ShapeBuilders.drawShape(g,
                        ShapeBuilders.SHAPE_8,
                        pack(width - 0.62F * sideWidth, floor),
                        0.52F * size,
                        0.0F,
                        0.9F);
                // Each Pair in pairs holds an x in pixels and a y as a fraction of size; the loop
                // multiplies the y out. The array is filled only after the shapes above are drawn.
                final var pairs = new Pair[5];
                final var middleWidth = rightEdge - leftEdge;
                ShapeBuilders.drawShape(g,
                        ShapeBuilders.SHAPE_8,
                        pack(0.03F * middleWidth + leftEdge, floor),
                        size * 0.4F,
                        0.0F,
                        0.85F);
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_6,
                        pack(width - 0.85F * sideWidth, 0.86F * size),
                        size * 0.36F,
                        t, 6);

                final var nearX = 0.15F * sideWidth;
                // The x values are 0.15 and 0.75 of sideWidth on the left, width minus 0.15 and
                // 0.9 of sideWidth on the right, and 96% of the middle span.
                pairs[0] = new Pair(nearX, 0.42F);
                pairs[1] = new Pair(0.75F * sideWidth, 0.36F);
                pairs[2] = new Pair(width - nearX, 0.4F);
                pairs[3] = new Pair(width - 0.9F * sideWidth, 0.38F);
                pairs[4] = new Pair(middleWidth * 0.96F + leftEdge, 0.42F);

                // flake counts the snowflakes. Each one gets its own size from randomScaled and a
                // rotation 30 past the previous flake.
                var flake = 0;
                for (Object item : CollectionsKt.listOf(pairs)) {
                    final var pair = (Pair) item;
                    final var px = ((Number) pair.getFirst()).floatValue();
                    final var py = ((Number) pair.getSecond()).floatValue() * size;
                    final var center = pack(px, py);
                    final var scale = Easing.randomScaled(0.02F, 0.06F, size, flake, 70);
                    final var rotation = flake * 30.0F + t * 20.0F;
                    // The transform is applied as translate, then rotate, then scale. pack(0, 0)
                    // is 0L because 0.0f has all-zero bits, so both pivots are the translated
                    // origin, the flake's centre.
                    final var context = g.drawContext();
                    final var savedSize = context.getSize();
                    context.getCanvas().save();
                    // The saved canvas state is restored even when drawing fails.
                    try {
                        final var transform = context.transform;
                        transform.translate(xOf(center), yOf(center));
                        transform.rotate(rotation, 0L);
                        transform.scale(0L, scale, scale);
                        // The flake is drawn in unit space. Six spokes run from the origin to
                        // (cos, sin) in 60° steps. After scaling by scale, a spoke is scale units
                        // long and its 0.09 stroke becomes 0.09 * scale.
                        for (int i = 0; i < 6; i++) {
                            final var spoke = i * 6.2831855F / 6.0F;
                            final double angle = spoke;
                            final var cos = (float) Math.cos(angle);
                            final var sin = (float) Math.sin(angle);
                            DrawScopeCanvas.drawLine(g,
                                    -4294967296L,
                                    0L,
                                    pack(cos, sin),
                                    0.09F,
                                    0.85F,
                                    416);
                            // Each spoke gets two twig pairs, at 0.45 and 0.72 of its length,
                            // angled ±0.8 radians from it. Twig length is 0.24 * (1.1 - radius):
                            // 0.156 at 0.45 and 0.0912 at 0.72, so the outer twigs are shorter.
                            for (Object value : CollectionsKt.listOf(new Float[]{0.45F, 0.72F})) {
                                final var radius = ((Number) value).floatValue();
                                final var branch = pack(cos * radius, sin * radius);
                                final var twig = 0.24F * (1.1F - radius);
                                final double left = spoke + 0.8F;
                                final var leftCos = (float) Math.cos(left);
                                final var leftSin = (float) Math.sin(left);
                                DrawScopeCanvas.drawLine(g,
                                        -4294967296L,
                                        branch,
                                        BitPacker.plus(branch, BitPacker.times(twig, pack(leftCos, leftSin))),
                                        0.07F,
                                        0.85F,
                                        416);
                                final double right = spoke - 0.8F;
                                final var rightCos = (float) Math.cos(right);
                                final var rightSin = (float) Math.sin(right);
                                DrawScopeCanvas.drawLine(g,
                                        -4294967296L,
                                        branch,
                                        BitPacker.plus(branch, BitPacker.times(twig, pack(rightCos, rightSin))),
                                        0.07F,
                                        0.85F,
                                        416);
                            }
                        }
                    } catch (Throwable e) {
                        Easing.restoreTransform(context, savedSize);
                        throw e;
                    }
                    // Once the flake is drawn, the same restore runs as on the failure path, and
                    // then the counter advances.
                    Easing.restoreTransform(context, savedSize);
                    flake++;
                }
            }
            case 6 -> {
                final var width = env.width();
                final var height = env.height();
                final var sideWidth = arg.offsetX * width;
                final var split = arg.offsetY;
                final var leftEdge = split * width;
                final var rightEdge = (1.0F - split) * width;
                final var size = env.height();

                // Two SHAPE_7 items are mirrored at half of sideWidth from each edge, both at
                // 0.62*size.
                final var pairX = 0.5F * sideWidth;
                final var pairY = size * 0.62F;
                final var pairSize = 0.42F * size;
                ShapeBuilders.drawShapeWithDefaults(g, ShapeBuilders.SHAPE_7, pack(pairX, pairY), pairSize,
                        0.0F,
                        24);
                ShapeBuilders.drawShapeWithDefaults(g, ShapeBuilders.SHAPE_7, pack(width - pairX, pairY), pairSize,
                        0.0F,
                        24);

                final var colors = CollectionsKt.listOf(new ColorValue[]{new ColorValue(-123476014792704L), new ColorValue(-35513151835340800L),
                        new ColorValue(-13911192913313792L)});
                // Each side has six stems at 0.1 to 0.9 of sideWidth (0.1 + 0.16*i). For side 1
                // they are mirrored as width minus that offset.
                for (int side = 0; side < 2; side++) {
                    for (int i = 0; i < 6; i++) {
                        final float f = i;
                        final var offset = f * 0.16F + 0.1F;
                        final var stemX = side == 0 ? offset * sideWidth : width - offset * sideWidth;
                        // wave drives both the sideways lean of the stem top (up to 0.04*size) and
                        // the wing's turn (12 * wave). side adds one radian of phase, so the two
                        // sides move out of step.
                        final var wave = (float) Math.sin(f * 0.8F + 4.0F * t + side);
                        final var stemBase = pack(stemX, height * 0.985F);
                        // The stem top sits 0.22*size from the base, in the negative y direction,
                        // plus the lean.
                        final var stemTop = BitPacker.plus(stemBase, pack(wave * size * 0.04F, -size * 0.22F));
                        DrawScopeCanvas.drawLine(g, -5365681168056320L, stemBase, stemTop, 0.014F * size, 0.0F, 480);
                        // (i + side) % 3 shifts the right side's colours by one place. Stem 0
                        // takes the first ColorValue on the left and the second on the right. The
                        // unboxed long goes to both the pulse and the wing.
                        final var color = ColorValue.unbox(colors.get((i + side) % colors.size()));
                        Visuals.drawPulse(size * 0.1F, 0.5F, stemTop, color, g);
                        // The wing path is drawn in local units scaled by 0.04*size. It is
                        // translated to the stem top and turned about it, since 0L is the packed
                        // origin.
                        final var scale = size * 0.04F;
                        final var rotation = 12.0F * wave;
                        final var context = g.drawContext();
                        final var savedSize = context.getSize();
                        context.getCanvas().save();
                        // The saved canvas state is restored even when drawing fails.
                        try {
                            final var transform = context.transform;
                            transform.translate(xOf(stemTop), yOf(stemTop));
                            transform.rotate(rotation, 0L);
                            transform.scale(0L, scale, scale);
                            DrawScopeCanvas.drawPath(g, Visuals.wingShape, color, 0.0F, null, 60);
                        } catch (Throwable e) {
                            Easing.restoreTransform(context, savedSize);
                            throw e;
                        }
                        // On the normal path the canvas is restored and the saved size put back
                        // directly. The failure path above goes through Easing.restoreTransform
                        // instead.
                        context.getCanvas().restore();
                        context.setSize(savedSize);
                    }
                }

                // Two SHAPE_4 items sit at 3% and 8% of the middle span. Three SHAPE_16 bobbing
                // items follow: one in the left region, one in the right region and one at 96% of
                // the middle span. Each has its own height and final integer.
                final var middleWidth = rightEdge - leftEdge;
                final var floor = height * 0.985F;
                ShapeBuilders.drawShapeWithDefaults(g, ShapeBuilders.SHAPE_4,
                        pack(0.03F * middleWidth + leftEdge, floor),
                        0.26F * size,
                        0.0F,
                        24);
                ShapeBuilders.drawShapeWithDefaults(g, ShapeBuilders.SHAPE_4,
                        pack(0.08F * middleWidth + leftEdge, floor),
                        0.18F * size,
                        0.0F,
                        24);
                ShapeBuilders.drawBobbing(g, ShapeBuilders.SHAPE_16,
                        pack(0.2F * sideWidth, size * 0.4F),
                        size * 0.16F, t, 3);
                ShapeBuilders.drawBobbing(g, ShapeBuilders.SHAPE_16,
                        pack(width - 0.85F * sideWidth, size * 0.36F),
                        0.14F * size, t, 4);
                ShapeBuilders.drawBobbing(g, ShapeBuilders.SHAPE_16,
                        pack(middleWidth * 0.96F + leftEdge, size * 0.5F),
                        0.12F * size, t, 5);
            }
            case 7 -> {
                final var width = env.width();
                final var height = env.height();
                final var sideWidth = arg.offsetX * width;
                final var split = arg.offsetY;
                final var leftEdge = split * width;
                final var rightEdge = (1.0F - split) * width;
                final var size = env.height();

                final var floor = height * 0.985F;
                ShapeBuilders.drawShapeWithDefaults(g, ShapeBuilders.SHAPE_23,
                        pack(0.45F * sideWidth, floor),
                        0.64F * size,
                        0.0F,
                        24);

                // q is each item's place in its own cycle; items are a third apart and advance
                // 0.05 per unit of t. As q goes from 0 to 1, x moves from width - 0.15*sideWidth
                // to width - 0.85*sideWidth. Over the same pass the rotation reaches 720, two full
                // turns.
                var index = 0;
                for (var stx : ShapeBuilders.SHAPE_GROUP_B) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final float f = index;
                    final var q = MathUtil.wrap(0.33F * f + 0.05F * t, 1.0F);
                    ShapeBuilders.drawShapeWithDefaults(g,
                            stx,
                            pack(width - (0.7F * q + 0.15F) * sideWidth, floor),
                            Easing.scaleOffset(f, 0.03F, 0.16F, size),
                            q * 720.0F,
                            16);
                    index++;
                }
                // Six SHAPE_24 items per side sit at 0.1 to 0.8 of sideWidth (0.1 + 0.14*i). For
                // pl = 1 they are mirrored from the right edge.
                for (int pl = 0; pl < 2; pl++) {
                    for (int i = 0; i < 6; i++) {
                        final float pr = i;
                        final var offset = pr * 0.14F + 0.1F;
                        final var x0 = pl == 0 ?
                                offset * sideWidth :
                                width - offset * sideWidth;

                        // The i % 2 sign pushes even items one way and odd items the other from
                        // x0, by 0.02*size. The tilt is +20 on the left and -20 on the right.
                        final var x1 = Easing.mulAdd(i % 2 == 0 ? -1.0F : 1.0F, size, 0.02F, x0);
                        final var y1 = Easing.scaleOffset(pr, 0.08F, 0.88F, size);
                        // s puts each item 0.18 of a cycle behind the previous one, and the right
                        // side a further 0.5 behind. s feeds only the last drawShape argument,
                        // through scaleAbout.
                        final var s = MathUtil.wrap(0.8F * t - pr * 0.18F - pl * 0.5F, 1.0F);
                        ShapeBuilders.drawShape(g,
                                ShapeBuilders.SHAPE_24,
                                pack(x1, y1),
                                0.07F * size,
                                pl == 0 ? 20.0F : -20.0F,
                                Easing.scaleAbout(1.0F, s, 0.5F, 0.25F));
                    }
                }

                var k = 0;
                // px is chosen by index: k = 0 goes to the left region and k = 1 to the right.
                // Every later index takes the same middle-span point, so a fourth item would
                // overlap the third.
                for (var stx : ShapeBuilders.SHAPE_GROUP_E) {
                    if (k < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final float f = k;
                    // bob maps the sine from [-1, 1] to [0, 1]. py then runs from 0.5*size at bob
                    // = 1 to 0.56*size at bob = 0.
                    final var bob = (float) Math.sin(2.1F * f + 0.9F * t) * 0.5F + 0.5F;
                    final var px = switch (k) {
                        case 0 -> 0.85F * sideWidth;
                        case 1 -> width - 0.6F * sideWidth;
                        default -> Easing.scaleAbout(rightEdge, leftEdge, 0.95F, leftEdge);
                    };
                    final var py = (1.0F - bob) * size * 0.06F + size * 0.5F;
                    ShapeBuilders.drawShapeWithDefaults(g,
                            stx,
                            pack(px, py),
                            size * 0.2F,
                            (float) Math.sin(f + t) * 8.0F,
                            16);
                    k++;
                }
                // Two SHAPE_25 bobbing items, with final integers 10 and 11. One stands in the
                // left region and one near the left margin of the middle span.
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_25,
                        pack(0.15F * sideWidth, size * 0.45F),
                        size * 0.18F,
                        t,
                        10
                );
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_25,
                        pack(Easing.scaleAbout(rightEdge, leftEdge, 0.05F, leftEdge), size * 0.5F),
                        size * 0.14F,
                        t,
                        11
                );
            }
            // Every stage outside 0 to 7 draws this scene, placed through Jitter as in stages 0
            // and 4.
            default -> {
                final var jitter = new Jitter(env.width(), env.height(), arg);
                final var size = env.height();

                final var sseq = CollectionsKt.listOf(new ColorValue[]{new ColorValue(-15744808941256704L), new ColorValue(-4294967296L),
                        new ColorValue(-71739384205934592L)});
                final var width = jitter.width;
                // The outer strings are mirrored. The first runs from x 0 at 0.32*size to
                // jitter.width at 0.3*size; the second runs from sideX(1) back to sideX(0) with
                // the heights swapped.
                final var highY = size * 0.32F;
                final var lstar = pack(0.0F * width, highY);
                final var lowY = size * 0.3F;
                final var rstar = pack(1.0F * width, lowY);
                final var bigFlag = size * 0.04F;
                final var bigSpacing = size * 0.07F;
                ShapeBuilders.drawPennantString(g,
                        lstar,
                        rstar,
                        bigFlag,
                        7,
                        bigSpacing,
                        sseq,
                        t);
                ShapeBuilders.drawPennantString(g,
                        pack(jitter.sideX(1.0F), lowY),
                        pack(jitter.sideX(0.0F), highY),
                        bigFlag,
                        7,
                        bigSpacing,
                        sseq,
                        t);

                // The inner strings use smaller flags, tighter spacing and a count of 6 instead of
                // 7. They cover the first and last 22% of the middle region.
                final var innerStart = pack(jitter.middleX(0.0F), lowY);
                final var innerEnd = pack(jitter.middleX(0.22F), highY);
                final var smallFlag = size * 0.03F;
                final var smallSpacing = size * 0.05F;
                ShapeBuilders.drawPennantString(g,
                        innerStart,
                        innerEnd,
                        smallFlag,
                        6,
                        smallSpacing,
                        sseq,
                        t);
                ShapeBuilders.drawPennantString(g,
                        pack(jitter.middleX(0.78F), highY),
                        pack(jitter.middleX(1.0F), lowY),
                        smallFlag,
                        6,
                        smallSpacing,
                        sseq,
                        t);

                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_26,
                        pack(0.35F * width, jitter.floorY()),
                        size * 0.6F,
                        0.0F,
                        24);
                ShapeBuilders.drawShapeWithDefaults(g,
                        ShapeBuilders.SHAPE_27,
                        pack(jitter.sideX(0.45F), jitter.floorY()),
                        size * 0.42F,
                        0.0F,
                        24);

                // SHAPE_28 bobs at 0.72*size. SHAPE_29 stands on the floor at middleX(0.05), the
                // same column the rising dots use.
                ShapeBuilders.drawBobbing(g,
                        ShapeBuilders.SHAPE_28,
                        pack(0.75F * width, 0.72F * size),
                        size * 0.26F, t, 2);
                ShapeBuilders.drawShapeWithDefaults(g, ShapeBuilders.SHAPE_29,
                        pack(jitter.middleX(0.05F), jitter.floorY()),
                        size * 0.22F, 0.0F,
                        24);

                // Three dots run a third of a cycle apart. Each moves from 0.2*size off floorY by
                // up to a further 0.16*size in y as s grows, weaving sideways with sin(9*s + f).
                // fade = 1 - s shrinks the radius from 0.012*size and the alpha from 0.6 together.
                // At s = 0.5 the radius is 0.006*size and the alpha 0.3.
                for (var i = 0; i < 3; i++) {
                    final float f = i;
                    final var s = MathUtil.wrap(f / 3.0F + t * 0.5F, 1.0F);
                    final var cx = jitter.middleX(0.05F);
                    final var snake = Easing.mulAdd(
                            (float) Math.sin(9.0F * s + f),
                            size, 0.02F,
                            cx
                    );
                    final var fade = 1.0F - s;
                    final var cy = jitter.floorY() - size * 0.2F - s * size * 0.16F;
                    DrawScopeCanvas.drawCircle(g,
                            -4294967296L,
                            0.012F * size * fade,
                            pack(snake, cy),
                            fade * 0.6F,
                            null,
                            112);
                }

                // The last SHAPE_26, drawn through drawShape with 0.85, comes after everything
                // else in this scene and so covers anything beneath it.
                ShapeBuilders.drawShape(g,
                        ShapeBuilders.SHAPE_26,
                        pack(jitter.sideX(0.85F), jitter.floorY()),
                        size * 0.45F,
                        0.0F,
                        0.85F);
            }
        }
        // Unit.INSTANCE is Kotlin's no-value result, the return a Function3 used as a drawing
        // callback gives.
        return Unit.INSTANCE;
    }

    /** Packs two floats into one long: x in the high 32 bits, y in the low 32 bits. */
    private static long pack(float x, float y) {
        // The mask stops a negative y from sign-extending over x. -1.0f has the bits 0xBF800000,
        // which as a long would become 0xFFFFFFFFBF800000 without the mask. pack(1f, 2f) gives
        // 0x3F80000040000000.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * The arithmetic shift copies the sign into the upper bits, but the int cast drops them, so x
     * comes back bit for bit.
     */
    private static float xOf(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * Masking and then casting keeps only the low 32 bits, which is the y that pack wrote.
     */
    private static float yOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
