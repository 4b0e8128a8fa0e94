/*
 * Acts as a one-argument callback whose behavior depends on the mode chosen by the constructor.
 * Mode 0 adds a single settings item, backed by SettingsContent, to a lazy list scope. Mode 1
 * draws a theme preview on a canvas. It first rebuilds cached per-preset drawers and gradients in
 * LazyState when the canvas size has changed. It then draws the layer at startIndex and overlays
 * the layer at endIndex through a clip that depends on the reveal kind. Last come glow and shade
 * bands at both side edges and a dark fade along the bottom. The Object-typed fields hold
 * different types in each mode and are cast back inside invoke.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class LazyRenderer implements Function1 {
    /**
     * Set to 0 by the settings constructor and to 1 by the drawing constructor; invoke sends every
     * value except 0 to the drawing branch.
     */
    public final byte mode;
    public final Object state;
    public final Object layout;
    public final Object items;
    public final float scale;
    public final Object scrollState;
    public final Object extras;

    /**
     * In this mode layout holds the SettingsHolder, items holds the first flag state, scrollState
     * holds the second flag state and extras holds the navigation controller.
     */
    public LazyRenderer(SettingsSnapshot snapshot, float scale, SettingsHolder holder, MutableState firstFlag, MutableState secondFlag, NavigationController navigation) {
        this.mode = 0;
        this.state = snapshot;
        this.scale = scale;
        this.layout = holder;
        this.items = firstFlag;
        this.scrollState = secondFlag;
        this.extras = navigation;
    }

    /**
     * In this mode scrollState holds the EdgeFactors and extras holds ExtraFlags, which may be
     * null. A null extras only disables the transition overlay.
     */
    public LazyRenderer(LazyState lazyState, LazyLayout lazyLayout, List items, float scale, EdgeFactors edgeFactors, ExtraFlags extraFlags) {
        this.mode = 1;
        this.state = lazyState;
        this.layout = lazyLayout;
        this.items = items;
        this.scale = scale;
        this.scrollState = edgeFactors;
        this.extras = extraFlags;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object extrasValue = this.extras;
        Object scrollValue = this.scrollState;
        Object itemsValue = this.items;
        Object layoutValue = this.layout;
        Object stateValue = this.state;
        switch (this.mode) {
            case 0: {
                SettingsSnapshot snapshot = (SettingsSnapshot) stateValue;
                SettingsHolder holder = (SettingsHolder) layoutValue;
                MutableState firstFlag = (MutableState) itemsValue;
                MutableState secondFlag = (MutableState) scrollValue;
                NavigationController navigation = (NavigationController) extrasValue;
                LazyListScope scope = (LazyListScope) obj;
                scope.getClass();
                SettingsContent content = new SettingsContent(snapshot, this.scale, holder, firstFlag, secondFlag, navigation);
                // A fresh SettingsContent capturing the same six values is built on each call, and
                // it is added as one item with a null key.
                ComposeScope.addItem(scope, null, new KeyedComposable(-1572644528, true, content), 3);
                return unit;
            }
            default: {
                LazyState lazyState = (LazyState) stateValue;
                LazyLayout lazyLayout = (LazyLayout) layoutValue;
                Iterable iterable = (List) itemsValue;
                EdgeFactors edgeFactors = (EdgeFactors) scrollValue;
                ExtraFlags extraFlags = (ExtraFlags) extrasValue;
                DrawScopeCanvas canvas = (DrawScopeCanvas) obj;
                lazyState.getClass();
                TextMeasurer textMeasurer = lazyState.textMeasurer;
                canvas.getClass();
                ShapeSpec layoutSpec = lazyLayout.spec;
                int startIndex = lazyLayout.startIndex;
                int endIndex = lazyLayout.endIndex;
                iterable.getClass();
                edgeFactors.getClass();
                // cached drawers are rebuilt whenever the canvas size changes
                if (Float.intBitsToFloat((int) (canvas.getSize() >> 32)) != lazyState.width
                        || Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) != lazyState.height) {
                    // The new size is stored before the caches are rebuilt, so later frames with
                    // the same size skip this block. For example, a canvas of 1080 by 1920 stores
                    // width 1080.0 and height 1920.0.
                    lazyState.width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
                    lazyState.height = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                    long fontSize = TextUnits.fromSp(12);
                    // The text style uses a monospace family at 12 sp and is used only to measure
                    // the two entries below.
                    TextStyle textStyle = TextStyles.create(-55732560784785408L, fontSize, null, FontFamily.Companion.getMonospace(), 0L, 0, 0, 0L, 16777180);
                    // One DrawMetrics, built from the size and two entries created under the keys
                    // "0" and "1", is shared by every item and header drawer.
                    DrawMetrics metrics = new DrawMetrics(canvas.getSize(), canvas,
                            TextStyles.measure(textMeasurer, "0", textStyle, canvas.scope, 892),
                            TextStyles.measure(textMeasurer, "1", textStyle, canvas.scope, 892));
                    // The three lists are filled in the iteration order of the items, so position
                    // i in each of them comes from the same preset. Their initial capacity is the
                    // collection size, or 10 when the size is unknown.
                    ArrayList itemDrawers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ThemePreset item : (Iterable<ThemePreset>) iterable) {
                        itemDrawers.add((Function2) item.drawerFactory.invoke(metrics));
                    }
                    lazyState.itemDrawers = itemDrawers;
                    ArrayList headerDrawers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ThemePreset item : (Iterable<ThemePreset>) iterable) {
                        headerDrawers.add((Function3) item.sceneBuilder.invoke(metrics));
                    }
                    lazyState.headerDrawers = headerDrawers;
                    ArrayList gradients = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ThemePreset item : (Iterable<ThemePreset>) iterable) {
                        gradients.add(Gradients.vertical(item.colors, 0.0f, 0.0f, 14));
                    }
                    lazyState.gradients = gradients;
                }
                RevealKind specKind = layoutSpec.kind;
                RevealKind specKindAll = RevealKind.All;
                float scale = this.scale;
                // The base layer at startIndex is drawn unless the spec kind is All while a
                // transition is running. When startIndex equals endIndex it is always drawn.
                if (specKind != specKindAll || endIndex == startIndex) {
                    LazyState.drawItems(canvas, lazyState, scale, edgeFactors, startIndex);
                }
                // The target layer is drawn only during a transition and only when ExtraFlags is
                // present. Its progress scales the reveal size.
                if (endIndex != startIndex && extraFlags != null) {
                    float progress = extraFlags.progress;
                    RevealKind transitionKind = layoutSpec.kind;
                    float radius = layoutSpec.radius;
                    float y = layoutSpec.centerY;
                    float x = layoutSpec.centerX;
                    int ordinal = transitionKind.ordinal();
                    // Ordinal 0 draws no target layer, ordinal 1 draws it unclipped, ordinal 2
                    // clips it to a vertical strip and ordinal 3 clips it to a circle. Any other
                    // ordinal goes to CoroutineGuard.unreachable and returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    CoroutineGuard.unreachable();
                                    return null;
                                }
                                long xBits = Float.floatToRawIntBits(x);
                                // The spec center, with x in the high 32 bits and y in the low, is
                                // mapped through extraFlags.transform. The circle radius grows as
                                // radius times progress, so a radius of 400 at progress 0.5 gives
                                // a clip of radius 200.
                                long center = extraFlags.transform((Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32));
                                PathBuilder clip = PathFactory.create();
                                PathBuilder.addShape(clip, BoundsRect.circle(radius * progress, center));
                                RenderContext renderContext = canvas.getRenderContext();
                                // The clip is applied between save and Easing.endDraw, and the
                                // finally block runs endDraw even if drawing throws, so the clip
                                // never leaks into the edge bands drawn next.
                                long clipSave = renderContext.save();
                                renderContext.getSurface().beginRecord();
                                try {
                                    ((Transform) renderContext.transform).clipPath(clip, 1);
                                    LazyState.drawItems(canvas, lazyState, scale, edgeFactors, endIndex);
                                } finally {
                                    Easing.endDraw(renderContext, clipSave);
                                }
                            } else {
                                // Only the x of the transformed center is used. The strip spans
                                // the full canvas height with half-width radius times progress.
                                // For example, centerX 500, radius 300 and progress 0.5 give a
                                // strip from 350 to 650.
                                float centerX = Float.intBitsToFloat((int) (extraFlags.transform(((long) Float.floatToRawIntBits(x) << 32)
                                        | (Float.floatToRawIntBits(y) & 4294967295L)) >> 32));
                                float halfWidth = radius * progress;
                                float left = centerX - halfWidth;
                                float right = centerX + halfWidth;
                                float bottom = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                                RenderContext renderContext = canvas.getRenderContext();
                                long clipSave = renderContext.save();
                                renderContext.getSurface().beginRecord();
                                try {
                                    ((Transform) renderContext.transform).clipRect(left, 0.0f, right, bottom, 1);
                                    LazyState.drawItems(canvas, lazyState, scale, edgeFactors, endIndex);
                                } finally {
                                    Easing.endDraw(renderContext, clipSave);
                                }
                            }
                        } else {
                            LazyState.drawItems(canvas, lazyState, scale, edgeFactors, endIndex);
                        }
                    }
                }
                // Side 0 works from the left edge and side 1 mirrors the same distances from the
                // right edge. For example, with width 1000, factorX 0.05 and factorY 0.1, the
                // bands are 50 to 100 and 900 to 950.
                for (int side = 0; side < 2; side++) {
                    float factorX = edgeFactors.factorX;
                    float inner = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * factorX;
                    float factorY = edgeFactors.factorY;
                    float outer = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * factorY;
                    FloatPair band = side == 0
                            ? new FloatPair(Float.valueOf(inner), Float.valueOf(outer))
                            : new FloatPair(Float.valueOf(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - outer), Float.valueOf(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - inner));
                    float bandStart = ((Number) band.first).floatValue();
                    float bandEnd = ((Number) band.second).floatValue();
                    float mid = (bandStart + bandEnd) / 2.0f;
                    // The glow reaches 1.6 times the band width on each side of its midpoint. For
                    // the band from 50 to 100, the midpoint is 75 and halfSpread is 80, so the
                    // gradient and its rectangle run from -5 to 155, a width of 160.
                    float halfSpread = (bandEnd - bandStart) * 1.6f;
                    // Three stops, with the packed 0.16 value in the middle and two identical end
                    // stops, so the tint peaks at the band midpoint.
                    List glowColors = CollectionsKt.listOf(new ColorValue[]{new ColorValue(0L), new ColorValue(ColorValue.pack(0.16f, -72057594037927936L)), new ColorValue(0L)});
                    float gradientStart = mid - halfSpread;
                    GradientBrush glow = Gradients.horizontal(glowColors, gradientStart, mid + halfSpread);
                    // x goes into the high 32 bits, y into the low 32 bits
                    long glowOrigin = ((long) Float.floatToRawIntBits(gradientStart) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                    float glowHeight = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                    DrawScopeCanvas.drawRectWithBrush(canvas, glow, glowOrigin,
                            ((long) Float.floatToRawIntBits(halfSpread * 2.0f) << 32) | (Float.floatToRawIntBits(glowHeight) & 4294967295L),
                            0.0f, null, 0, 120);
                    // The solid shade covers the strip between the canvas edge and the inner band
                    // boundary. With the numbers above, that is 0 to 50 on the left and 950 to
                    // 1000 on the right.
                    FloatPair edge = side == 0
                            ? new FloatPair(Float.valueOf(0.0f), Float.valueOf(inner))
                            : new FloatPair(Float.valueOf(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - inner), Float.valueOf(Float.intBitsToFloat((int) (canvas.getSize() >> 32))));
                    float edgeStart = ((Number) edge.first).floatValue();
                    float edgeEnd = ((Number) edge.second).floatValue();
                    // The shade is drawn as a solid color rather than a brush, so it is uniform
                    // across the strip.
                    long shade = ColorValue.pack(0.07f, -72057594037927936L);
                    long edgeOrigin = ((long) Float.floatToRawIntBits(edgeStart) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                    float edgeHeight = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                    DrawScopeCanvas.drawRect(canvas, shade, edgeOrigin,
                            ((long) Float.floatToRawIntBits(edgeEnd - edgeStart) << 32) | (Float.floatToRawIntBits(edgeHeight) & 4294967295L),
                            0.0f, null, 0, 120);
                }
                // Two stops run from the plain value at the top to the packed 0.2 value at the
                // bottom of the fade.
                ColorValue[] fadeColors = new ColorValue[2];
                fadeColors[0] = new ColorValue(0L);
                long fadeShade = ColorValue.pack(0.2f, -72057594037927936L);
                fadeColors[1] = new ColorValue(fadeShade);
                GradientBrush fade = Gradients.vertical(CollectionsKt.listOf(fadeColors),
                        Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.82f,
                        Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)), 8);
                // The fade covers the lowest 18 percent of the canvas. For a height of 2000 it
                // starts at 1640 and is 360 tall, matching the gradient range of 1640 to 2000.
                float fadeTop = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.82f;
                long fadeOrigin = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(fadeTop) & 4294967295L);
                float fullWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
                float fadeHeight = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.18f;
                DrawScopeCanvas.drawRectWithBrush(canvas, fade, fadeOrigin,
                        ((long) Float.floatToRawIntBits(fullWidth) << 32) | (Float.floatToRawIntBits(fadeHeight) & 4294967295L),
                        0.0f, null, 0, 120);
                return unit;
            }
        }
    }
}
