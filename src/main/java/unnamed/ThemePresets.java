/*
 * Holds a fixed list of nine theme presets, built once in the static initializer, plus static
 * helpers that paint shapes onto a DrawScopeCanvas. The helpers follow one pattern. Sizes come
 * from a unit or from DrawMetrics.dp lengths, and per-item variation comes from MathUtil.noise
 * called with different seed and index combinations. A time or phase value drives motion through
 * sine terms. Each helper draws immediately and keeps no state between calls.
 */
package unnamed;

import java.util.List;

public abstract class ThemePresets {
    /**
     * Assigned once in the static block and never reassigned. Its order is preset1 to preset9, so
     * index 0 is the first preset built.
     */
    public static final List presets;

    static {
        // Each preset gets a start list and an end list of ColorValue wrappers around packed long
        // colors, plus a ThemeStyle built from three floats and two more packed colors.
        List startColors1 = Lists.listOf(new ColorValue[]{new ColorValue(-7537998316961792L), new ColorValue(-2393366230728704L), new ColorValue(-84357452660736L)});
        List endColors1 = Lists.listOf(new ColorValue[]{new ColorValue(-48125108551680L), new ColorValue(-8953112731582464L), new ColorValue(-13473312407552L)});
        ThemeStyle topPainter1 = new ThemeStyle(0.86f, 0.24f, 0.4f, -42288247996416L, -129308580380672L);
        VietnamScenePainter vietnamScenePainter = VietnamScenePainter.VIETNAM_SCENE;
        SceneBuilders vietnamSceneBuilder = SceneBuilders.VIETNAM;
        Hat hat1 = Hat.NonLa;
        Floor floor1 = Floor.Water;
        // Arguments in order: two strings, the start and end color lists, a hat, a short string,
        // the style, a floor, a boolean flag, and two scene objects.
        ThemePreset preset1 = new ThemePreset(
            "Đang hoạt động", "\uD83C\uDDFB\uD83C\uDDF3  VIỆT NAM",
            startColors1, endColors1, hat1, "\u1ecce~", topPainter1,
            floor1, false, vietnamScenePainter, vietnamSceneBuilder
        );
        List startColors2 = Lists.listOf(new ColorValue[]{new ColorValue(-63829334346956800L), new ColorValue(-50577878475079680L), new ColorValue(-31969657787252736L)});
        List endColors2 = Lists.listOf(new ColorValue[]{new ColorValue(-15744808941256704L), new ColorValue(-4294967296L), new ColorValue(-49684735730909184L)});
        ThemeStyle topPainter2 = new ThemeStyle(0.84f, 0.3f, 0.3f, -25632364822528L, -41522124615057408L);
        ThemeScenes britainScene = ThemeScenes.BRITAIN;
        SceneBuilders britainSceneBuilder = SceneBuilders.BRITAIN;
        Hat hat2 = Hat.TopHat;
        Floor floor2 = Floor.Cobble;
        ThemePreset preset2 = new ThemePreset(
            "Working", "\uD83C\uDDEC\uD83C\uDDE7  UNITED KINGDOM",
            startColors2, endColors2, hat2, "Bleh!", topPainter2,
            floor2, true, britainScene, britainSceneBuilder
        );
        List startColors3 = Lists.listOf(new ColorValue[]{new ColorValue(-3838901898706944L), new ColorValue(-124734440210432L), new ColorValue(-77472620085248L)});
        List endColors3 = Lists.listOf(new ColorValue[]{new ColorValue(-65051574665216L), new ColorValue(-4294967296L), new ColorValue(-7255376583983104L)});
        ThemeStyle topPainter3 = new ThemeStyle(0.74f, 0.4f, 0.45f, -111553185579008L, -83811991814144L);
        JapanSceneFunction japanSceneFunction = JapanSceneFunction.JAPAN_SCENE;
        SceneBuilders japanSceneBuilder = SceneBuilders.JAPAN;
        Hat hat3 = Hat.Hachimaki;
        Floor floor3 = Floor.Gravel;
        ThemePreset preset3 = new ThemePreset(
            "\u52D5\u4F5C\u4E2D", "\uD83C\uDDEF\uD83C\uDDF5  \u65E5\u672C",
            startColors3, endColors3, hat3, "\u30AA\u30A8\u30C3", topPainter3,
            floor3, false, japanSceneFunction, japanSceneBuilder
        );
        List startColors4 = Lists.listOf(new ColorValue[]{new ColorValue(-58722923174690816L), new ColorValue(-49672774246989824L), new ColorValue(-31870448337682432L)});
        List endColors4 = Lists.listOf(new ColorValue[]{new ColorValue(-14304397169262592L), new ColorValue(-54751285311700992L), new ColorValue(-4294967296L)});
        ThemeStyle topPainter4 = new ThemeStyle(0.2f, 0.05f, 0.25f, -9876917247279104L, -49672774246989824L);
        ThemeScenes koreaScene = ThemeScenes.KOREA;
        SceneBuilders koreaSceneBuilder = SceneBuilders.KOREA;
        Hat hat4 = Hat.Gat;
        Floor floor4 = Floor.Wood;
        ThemePreset preset4 = new ThemePreset(
            "작동 중", "\uD83C\uDDF0\uD83C\uDDF7  대한민국",
            startColors4, endColors4, hat4, "\uc6b0\uc6e9", topPainter4,
            floor4, true, koreaScene, koreaSceneBuilder
        );
        List startColors5 = Lists.listOf(new ColorValue[]{new ColorValue(-61859009509982208L), new ColorValue(-55631057822679040L), new ColorValue(-31607665058643968L)});
        List endColors5 = Lists.listOf(new ColorValue[]{new ColorValue(-4294967296L), new ColorValue(-54751285311700992L), new ColorValue(-12056016149544960L)});
        ThemeStyle topPainter5 = new ThemeStyle(0.4f, 0.04f, 0.3f, -28157556484472832L, -31607665058643968L);
        // Across the presets, the scene slot receives values of several declared types:
        // VietnamScenePainter, ThemeScenes, JapanSceneFunction and RussiaSceneFactory.
        RussiaSceneFactory russiaSceneFactory = RussiaSceneFactory.sceneFactory;
        SceneBuilders russiaSceneBuilder = SceneBuilders.RUSSIA;
        Hat hat5 = Hat.Ushanka;
        Floor floor5 = Floor.Snow;
        ThemePreset preset5 = new ThemePreset(
            "Работает", "\uD83C\uDDF7\uD83C\uDDFA  РОССИЯ",
            startColors5, endColors5, hat5, "Буэ!", topPainter5,
            floor5, true, russiaSceneFactory, russiaSceneBuilder
        );
        List startColors6 = Lists.listOf(new ColorValue[]{new ColorValue(-55367248046456832L), new ColorValue(-28608467921010688L), new ColorValue(-3785996491554816L)});
        List endColors6 = Lists.listOf(new ColorValue[]{new ColorValue(-54751285311700992L), new ColorValue(-4294967296L), new ColorValue(-4713378715009024L)});
        ThemeStyle topPainter6 = new ThemeStyle(0.4f, 0.88f, 0.4f, -69685844377600L, -16154192339009536L);
        ThemeScenes parisSceneBuilder = ThemeScenes.PARIS;
        SceneBuilders franceSceneBuilder = SceneBuilders.FRANCE;
        Hat hat6 = Hat.Beret;
        // No floor variable is declared for this preset; it passes floor2, so it shares
        // Floor.Cobble with the second preset.
        ThemePreset preset6 = new ThemePreset(
            "En marche", "\uD83C\uDDEB\uD83C\uDDF7  FRANCE",
            startColors6, endColors6, hat6, "Beurk!", topPainter6,
            floor2, false, parisSceneBuilder, franceSceneBuilder
        );
        List startColors7 = Lists.listOf(new ColorValue[]{new ColorValue(-70326842476724224L), new ColorValue(-68894101516320768L), new ColorValue(-67734017964769280L)});
        // This end list has two colors, while most presets use three; the eighth preset's end list
        // has two as well.
        List endColors7 = Lists.listOf(new ColorValue[]{new ColorValue(-55732560784785408L), new ColorValue(-14355374136098816L)});
        ThemeStyle topPainter7 = new ThemeStyle(0.5f, -0.1f, 0.3f, -41658665920364544L, -67734017964769280L);
        ThemeScenes binaryScene = ThemeScenes.BINARY;
        SceneBuilders binarySceneBuilder = SceneBuilders.BINARY;
        Hat hat7 = Hat.Hacker;
        Floor floor7 = Floor.Grid;
        ThemePreset preset7 = new ThemePreset(
            "01001111 01001011", "\uD83D\uDCBB  BINARY · OK",
            startColors7, endColors7, hat7, "0xBAD", topPainter7,
            floor7, true, binaryScene, binarySceneBuilder
        );
        List startColors8 = Lists.listOf(new ColorValue[]{new ColorValue(-68902725810651136L), new ColorValue(-67751403992383488L), new ColorValue(-58971554536488960L)});
        List endColors8 = Lists.listOf(new ColorValue[]{new ColorValue(-50119042823880704L), new ColorValue(-4294967296L)});
        ThemeStyle topPainter8 = new ThemeStyle(0.5f, 1.04f, 0.35f, -36598348337119232L, -58971554536488960L);
        ThemeScenes morseScene = ThemeScenes.MORSE;
        SceneBuilders morseSceneBuilder = SceneBuilders.MORSE;
        Hat hat8 = Hat.Radio;
        Floor floor8 = Floor.Deck;
        ThemePreset preset8 = new ThemePreset(
            ".-- --- .-. -.-", "\uD83D\uDCE1  MORSE · WORK",
            startColors8, endColors8, hat8, "-.-.--", topPainter8,
            floor8, true, morseScene, morseSceneBuilder
        );
        List startColors9 = Lists.listOf(new ColorValue[]{new ColorValue(-6638172603678720L), new ColorValue(-2938238666801152L), new ColorValue(-2337037734641664L)});
        List endColors9 = Lists.listOf(new ColorValue[]{new ColorValue(-123476014792704L), new ColorValue(-51238959841280L), new ColorValue(-4294967296L)});
        ThemeStyle topPainter9 = new ThemeStyle(0.86f, 0.24f, 0.4f, -13473312407552L, -2938238666801152L);
        ThemeScenes catDecorReference = ThemeScenes.CAT;
        SceneBuilders catSceneBuilder = SceneBuilders.CAT;
        Hat hat9 = Hat.Cat;
        Floor floor9 = Floor.Rug;
        ThemePreset preset9 = new ThemePreset(
            "Meo meo meo~", "\uD83D\uDC3E  VƯƠNG QUỐC MÈO",
            startColors9, endColors9, hat9, "Hrrk~", topPainter9,
            floor9, false, catDecorReference, catSceneBuilder
        );
        // All nine presets go into the list in creation order.
        presets = Lists.listOf(new ThemePreset[]{preset1, preset2, preset3, preset4, preset5, preset6, preset7, preset8, preset9});
    }

    /**
     * Draws count small open curves that drift sideways with t, bob vertically and flap at their
     * tips. Noise is read at seed + index, index * 5 + seed, index * 9 + seed and index * 13 +
     * seed, so speed, start x, start y and width each take a separate noise value.
     */
    public static final void drawWaves(DrawScopeCanvas canvas, DrawMetrics metrics, float t, int seed, int count, float baseY) {
        for (int index = 0; index < count; index++) {
            // Sideways speed is dp(14 + 6n) per unit of t for a noise value n. For example, n =
            // 0.5 gives dp(17), so at t = 2 the curve has moved dp(34) from its spawn point.
            float scroll = metrics.dp(MathUtil.noise(seed + index) * 6f + 14f) * t;
            float spawnX = metrics.width() * MathUtil.noise(index * 5 + seed) * 1.2f;
            // The position wraps with a period of 1.2 times the width and is then shifted left by
            // a tenth of the width. When wrap returns values in [0, period), the track therefore
            // runs from a tenth before the left edge to a tenth past the right edge.
            float xPos = MathUtil.wrap(spawnX + scroll, metrics.width() * 1.2f) - metrics.width() * 0.1f;
            float spawnY = metrics.height() * MathUtil.noise(index * 9 + seed) * 0.15f + baseY;
            // Bobbing uses frequency 1.3 and flapping uses 9, so the tips move much faster than
            // the whole curve. Adding index to the phase keeps items from moving in step.
            float bobbing = metrics.dp(3f) * (float) Math.sin(t * 1.3f + index);
            float waveY = spawnY + bobbing;
            float flap = metrics.dp(2.5f) * (float) Math.sin((float) index * 2f + t * 9f);
            float yTop = waveY - flap;
            // The half-width amp is dp(5 + 2n); with n = 0.5 the curve spans dp(12) from tip to
            // tip.
            float amp = metrics.dp(MathUtil.noise(index * 13 + seed) * 2f + 5f);
            PathBuilder path = PathFactory.create();
            // The path runs from the left tip, through a middle point at waveY + 0.15 amp, to the
            // right tip. Both tips sit at yTop, which is waveY moved by flap.
            path.moveTo(xPos - amp, yTop);
            path.quadTo(xPos - amp * 0.4f, waveY - amp * 0.15f, xPos, waveY + amp * 0.15f);
            path.quadTo(amp * 0.4f + xPos, waveY - amp * 0.15f, xPos + amp, yTop);
            DrawScopeCanvas.drawPath(
                canvas, path, -4294967296L, 0.6f,
                new ParticleParams(metrics.dp(1.2f), 0f, 1, 0, 26), 48
            );
        }
    }

    /**
     * Fills the panel path, then strokes it only when outlineAlpha is positive. t goes into the
     * first ParticleParams slot, the same slot where drawWaves passes a dp length.
     */
    public static final void drawProgress(DrawScopeCanvas canvas, PanelShape panelShape, float t) {
        DrawScopeCanvas.fillPath(canvas, panelShape.path, panelShape.fill, 0f, null, 60);
        if (panelShape.outlineAlpha > 0f) {
            DrawScopeCanvas.drawPath(
                canvas, panelShape.path, -4294967296L, panelShape.outlineAlpha,
                new ParticleParams(t, 0f, 0, 1, 22), 48
            );
        }
    }

    /**
     * Builds a closed shape with two edges: a straight edge at y = topOffset + 10 and an edge of
     * segments bumps along baseY, joined by vertical lines at x = 0 and x = width.
     */
    public static PathBuilder createWavePath(float width, float topOffset, float baseY, float amplitude, int segments, int seed) {
        PathBuilder path = PathFactory.create();
        float topY = topOffset + 10f;
        path.moveTo(0f, topY);
        path.lineTo(0f, baseY);
        // Example: width 300 and segments 6 give a step of 50, so segment 2 runs from x 100 to
        // 150. With segments 0 the loop is skipped, and the shape closes as a triangle through (0,
        // topY), (0, baseY) and (width, topY).
        float step = (width - 0f) / (float) segments;
        for (int i = 0; i < segments; i++) {
            float x0 = 0f + (float) i * step;
            float x1 = x0 + step;
            // Each bump's control points sit (0.45 + 0.55n) times amplitude from baseY; n = 0.5
            // gives 0.725 times amplitude.
            float peakY = baseY - (0.45f + MathUtil.noise(seed + i) * 0.55f) * amplitude;
            // Control points are pulled in from both ends of the segment by a share of the step,
            // 0.05 + 0.15n. With a step of 50 and n = 0.5 that is 6.25, which gives the bump steep
            // sides and a flat crest.
            float pull = step * (0.05f + MathUtil.noise(seed * 7 + i) * 0.15f);
            path.cubicTo(x0 + pull, peakY, x1 - pull, peakY, x1, baseY);
        }
        path.lineTo(width, topY);
        path.close();
        return path;
    }

    // Offsets and sizes are two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
    public static final void drawCharacter(DrawScopeCanvas canvas, long center, float unit, float phase) {
        // The pulse around center is drawn first, so the body, arcs, bars and line all paint over
        // it.
        Visuals.drawPulse(4f * unit, 0.55f, center, -95326799134720L, canvas);
        float doubleUnit = unit * 2f;
        // The body size packs a width of 1.7 unit and a height of 2 unit; for example, unit 10
        // gives a 17 by 20 oval.
        long bodySize = (long) Float.floatToRawIntBits(1.7f * unit) << 32 | Float.floatToRawIntBits(doubleUnit) & 0xFFFFFFFFL;
        List gradientColors = Lists.listOf(new ColorValue[]{new ColorValue(-52183852646400L), new ColorValue(-163565239533568L), new ColorValue(-10898294830006272L)});
        // The gradient centre is center combined through BitPacker.minus with a packed offset of
        // (0.2 unit, 0.3 unit).
        long gradientCenter = BitPacker.minus(center,
            (long) Float.floatToRawIntBits(0.2f * unit) << 32 | Float.floatToRawIntBits(unit * 0.3f) & 0xFFFFFFFFL);
        RadialGradientBrush brush = new RadialGradientBrush(gradientColors, null, gradientCenter, unit * 1.6f);
        // Half the packed size is unpacked and repacked as the offset given to BitPacker.minus
        // with center to get the oval's corner; unit 10 gives an offset of (8.5, 10).
        float halfWidth = Float.intBitsToFloat((int) (bodySize >> 32)) / 2f;
        float halfHeight = Float.intBitsToFloat((int) (bodySize & 0xFFFFFFFFL)) / 2f;
        canvas.drawOval(
            brush,
            BitPacker.minus(center, (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xFFFFFFFFL),
            bodySize
        );
        // Draws three arcs for i = -1, 0 and 1, each with angles -90 and 180 and a height of 2
        // unit. The middle arc is 0.65 unit wide and the outer two are 0.4 unit wide, because the
        // width term drops by |i|.
        for (int i = -1; i < 2; i++) {
            float x = Easing.mulAdd(i, unit, 0.25f, Float.intBitsToFloat((int) (center >> 32)) - 0.45f * unit * Math.abs(i) - 0.05f * unit);
            // The arc box's y is center y minus one unit, the same offset the oval's corner uses,
            // since the body is 2 unit tall.
            float y = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - unit;
            DrawScopeCanvas.drawArc(
                canvas, -20206777450627072L, -90f, 180f, false,
                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL,
                (long) Float.floatToRawIntBits(unit * 0.25f * (1 - Math.abs(i)) + 0.4f * unit) << 32
                    | Float.floatToRawIntBits(doubleUnit) & 0xFFFFFFFFL,
                0.35f,
                new ParticleParams(unit * 0.08f, 0f, 0, 0, 30),
                768
            );
        }
        // Two bars, each 0.9 unit by 0.24 unit, both starting at center x - 0.45 unit, so they sit
        // centered horizontally on the body.
        float rectWidth = 0.9f * unit;
        float rectHeight = 0.24f * unit;
        float openX = Float.intBitsToFloat((int) (center >> 32)) - 0.45f * unit;
        // The upper bar covers y from cy - 1.12 unit to cy - 0.88 unit, straddling the body edge
        // at cy - unit.
        float openY = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - 1.12f * unit;
        DrawScopeCanvas.drawRect(
            canvas, -37683514774126592L,
            (long) Float.floatToRawIntBits(openX) << 32 | Float.floatToRawIntBits(openY) & 0xFFFFFFFFL,
            (long) Float.floatToRawIntBits(rectWidth) << 32 | Float.floatToRawIntBits(rectHeight) & 0xFFFFFFFFL,
            0f, null, 0, 120
        );
        float closedX = Float.intBitsToFloat((int) (center >> 32)) - 0.45f * unit;
        // The lower bar covers cy + 0.88 unit to cy + 1.12 unit, straddling the body edge at cy +
        // unit.
        float closedY = 0.88f * unit + Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        DrawScopeCanvas.drawRect(
            canvas, -37683514774126592L,
            (long) Float.floatToRawIntBits(closedX) << 32 | Float.floatToRawIntBits(closedY) & 0xFFFFFFFFL,
            (long) Float.floatToRawIntBits(rectWidth) << 32 | Float.floatToRawIntBits(rectHeight) & 0xFFFFFFFFL,
            0f, null, 0, 120
        );
        // The line's lower end sways up to 0.3 unit to either side as phase changes, while its
        // upper end stays fixed at cy + 1.1 unit.
        float swing = (float) Math.sin(2.2f * phase) * unit * 0.3f;
        float startX = Float.intBitsToFloat((int) (center >> 32));
        float startY = 1.1f * unit + Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        float endX = Float.intBitsToFloat((int) (center >> 32)) + swing;
        float endY = 1.9f * unit + Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        DrawScopeCanvas.drawLine(
            canvas, -48125108551680L,
            (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xFFFFFFFFL,
            (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xFFFFFFFFL,
            unit * 0.12f, 0f, 480
        );
    }

    /**
     * Draws count flashes. Each is placed by two noise values, x scaled by the width and y by
     * maxY, and pulses at its own speed, set by noise + 1.5.
     */
    public static final void drawBubbles(DrawScopeCanvas canvas, DrawMetrics metrics, float t, int count, int seed, float maxY) {
        for (int index = 0; index < count; index++) {
            float spawnX = metrics.width() * MathUtil.noise(seed + index);
            float spawnY = MathUtil.noise(index * 3 + seed + 1) * maxY;
            long center = (long) Float.floatToRawIntBits(spawnX) << 32 | Float.floatToRawIntBits(spawnY) & 0xFFFFFFFFL;
            // The sine is mapped from [-1, 1] to [0, 1], and squaring it keeps flashes small most
            // of the time. Example: phase 0.5 gives size 0.25, so the two size-driven arguments
            // become dp(1.75) and 0.375; phase 1 gives dp(3.4) and 0.9.
            float phase = ((float) Math.sin((MathUtil.noise(index * 5 + seed) + 1.5f) * t * 2f + index) + 1f) / 2f;
            float size = (float) Math.pow(phase, 2.0);
            Visuals.drawFlash(metrics.dp(2.2f * size + 1.2f), size * 0.7f + 0.2f, center, -4294967296L, canvas);
        }
    }
}
