package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import android.os.Build;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * defaultStyle is a local value. DropletContainer provides it as true, and DropletSurface reads
 * it.
 */
public abstract class DropletEffects {
    public static final ModeNodeFactory defaultStyle;

    static {
        DefaultValueLambda args = new DefaultValueLambda((byte) 9);
        defaultStyle = new ModeNodeFactory(args, (byte) 1);
    }

    public static final void DropletContainer(Modifier modifier, KeyedComposable content, Composer composeContext, int changedInt) {
        Composer handler = (Composer) composeContext;
        handler.startRestartGroup(1979871843);
        // The modifier is always taken as defaulted.
        int dirty = changedInt | 6;
        // The body runs unless the change bits show every input unchanged; in that case
        // skipToGroupEnd keeps the previous output.
        if (handler.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            RoundedCornerShape shape = RoundedCornerShapes.createDefault();
            Modifier empty = Modifier.Companion;
            // Defaults bit 2 is set here, so the fill comes from the theme background and the 0L
            // passed is ignored.
            Modifier m23 = applyDropletModifier(empty, shape, 0L, handler, 6, 2);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowLayoutKt.rowMeasurePolicy(Arrangement2.start, alignment, handler, 48);
            int compositeKeyHash = Long.hashCode(handler.compoundKeyHash);
            CompositionLocalMap currentLocals = handler.currentLocals();
            Modifier applyModifier = ModifierUtils.rememberAndApplyModifier(handler, m23);
            handler.startNode();
            // The node is created on the first composition and reused afterwards. The setters must
            // come after startNode and before the content.
            if (handler.inserting) {
                handler.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                handler.useNode();
            }
            ComposerSetters.set(handler, SumoWallpaper.SET_MEASURE_POLICY, rowMeasurePolicy);
            ComposerSetters.set(handler, SumoWallpaper.SET_LOCALS, currentLocals);
            ComposerSetters.set(handler, SumoWallpaper.SET_KEY_HASH, Integer.valueOf(compositeKeyHash));
            ComposerSetters.reconcile(handler, SumoWallpaper.APPLY_NODE_HOOK);
            ComposerSetters.set(handler, SumoWallpaper.SET_MODIFIER, applyModifier);
            // Content sees the style as true, so a DropletSurface inside it with an unspecified
            // fill draws no second droplet background.
            ComposeFunctions.provideLocal(defaultStyle.provides(Boolean.TRUE),
                    ComposableLambdas.remember(380365959, new ContentLambda(content, (byte) 10), handler), handler, 56);
            handler.endNode(true);
            // Recomposition receives the empty modifier rather than the one passed in.
            modifier = empty;
        } else {
            handler.skipToGroupEnd();
        }
        ScopeUpdate updateScope = handler.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new UpdateBlock(modifier, content, changedInt, (byte) 2);
        }
    }

    /**
     * Bits of alpha mark defaulted parameters: 2 modifier, 4 enabled, 8 drawOnTop, 0x10 fillColor,
     * 0x40 snapshotState and 0x80 elevationValue. The defaults are the empty modifier, true,
     * false, rgba of all zeros, 44 and 44. colorValue carries the caller's change bits.
     */
    public static final void DropletSurface(Function0 nodeProvider, Modifier modifier, boolean enabled, boolean drawOnTop, long fillColor, float snapshotState, float elevationValue, Function2 content, Composer composeContext, int colorValue, int alpha) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(-1315180463);
        int changed;
        if ((colorValue & 6) == 0) {
            changed = (composer.changedInstance(nodeProvider) ? 4 : 2) | colorValue;
        } else {
            changed = colorValue;
        }
        int modifierDefault = alpha & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            changed |= 0x30;
            modifier2 = modifier;
        } else if ((colorValue & 0x30) == 0) {
            modifier2 = modifier;
            changed |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = alpha & 4;
        if (enabledDefault != 0) {
            changed |= 0x180;
        } else if ((colorValue & 0x180) == 0) {
            changed |= composer.changed(enabled) ? 256 : 128;
        }
        int drawOnTopDefault = alpha & 8;
        if (drawOnTopDefault != 0) {
            changed |= 0xc00;
        } else if ((colorValue & 0xc00) == 0) {
            changed |= composer.changed(drawOnTop) ? 2048 : 1024;
        }
        int fillColorDefault = alpha & 0x10;
        if (fillColorDefault != 0) {
            changed |= 0x6000;
        } else if ((colorValue & 0x6000) == 0) {
            changed |= composer.changed(fillColor) ? 16384 : 8192;
        }
        int orderflatLayout1 = changed | 0x30000;
        if ((colorValue & 0x180000) == 0) {
            orderflatLayout1 |= (alpha & 0x40) == 0 && composer.changed(snapshotState) ? 1048576 : 524288;
        }
        if ((colorValue & 0xc00000) == 0) {
            orderflatLayout1 |= (alpha & 0x80) == 0 && composer.changed(elevationValue) ? 8388608 : 4194304;
        }
        if ((colorValue & 0x6000000) == 0) {
            orderflatLayout1 |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        float f2;
        if (composer.shouldExecute(orderflatLayout1 & 1, (orderflatLayout1 & 0x2492493) != 38347922)) {
            composer.startDefaults();
            Modifier empty = Modifier.Companion;
            // When existing defaults stay valid, the given values are kept and only the change
            // bits of the defaulted floats are cleared.
            if ((colorValue & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((alpha & 0x40) != 0) {
                    orderflatLayout1 &= ~0x380000;
                }
                if ((alpha & 0x80) != 0) {
                    orderflatLayout1 &= 0xfe3fffff;
                }
                f2 = elevationValue;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = empty;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (drawOnTopDefault != 0) {
                    drawOnTop = false;
                }
                if (fillColorDefault != 0) {
                    fillColor = ColorUtil.rgba(0.0f, 0.0f, 0.0f, 0.0f, ColorUtil.UNSPECIFIED_SPACE);
                }
                f2 = 44.0f;
                if ((alpha & 0x40) != 0) {
                    orderflatLayout1 &= ~0x380000;
                    snapshotState = 44.0f;
                }
                if ((alpha & 0x80) != 0) {
                    orderflatLayout1 &= 0xfe3fffff;
                } else {
                    f2 = elevationValue;
                }
            }
            composer.endDefaults();
            RoundedCornerShape themeColors = RoundedCornerShapes.createDefault();
            boolean z3 = (Boolean) composer.consume(DropletEffects.defaultStyle);
            long j3;
            // 16L is the unspecified color.
            if (fillColor != 16L) {
                composer.startReplaceableGroup(-1848931478);
                composer.endNode(false);
                // A custom fill is capped at 0.8 alpha. For example, 1.0 becomes 0.8 and 0.5 stays
                // 0.5.
                j3 = ColorValue.withAlpha(Math.min(ColorValue.alphaOf(fillColor), 0.8f), fillColor);
            } else {
                composer.startReplaceableGroup(-1848825210);
                long base = ((ColorPalette) composer.consume(ColorPaletteKeys.LOCAL)).background();
                // Otherwise the fill is the theme background at 0.1 alpha in dark theme and 0.15
                // in light theme.
                j3 = ColorValue.withAlpha(ThemeUtils.isDark(composer) ? 0.1f : 0.15f, base);
                composer.endNode(false);
            }
            Object value$iv$iv = composer.rememberedValue();
            Object emptyMarker = EmptyMarker.EMPTY;
            MutableInteractionSource eventChannel = (MutableInteractionSource) (value$iv$iv == emptyMarker ? StateUtils.rememberInteractionEvents(composer) : value$iv$iv);
            // The scale target is 1.12 when the collected interaction state is true or drawOnTop
            // is set, and 1.0 otherwise.
            State animatevalue$iv$iv$iv = AnimateAsStateKt.animateFloatAsState(
                    !((Boolean) PressInteractionKt.collectIsPressedAsState(eventChannel, composer.real, 0).getValue()).booleanValue() && !drawOnTop ? 1.0f : 1.12f,
                    AnimationSpecKt.spring(0.5f, 600.0f, null), 0.01f, "dropletScale", null, composer.real, 3120, 20);
            Object value$iv$iv2 = composer.rememberedValue();
            if (value$iv$iv2 == emptyMarker) {
                value$iv$iv2 = SharedComposables.rememberBackdrop(composer);
                composer.updateRememberedValue(value$iv$iv2);
            }
            BackdropState sulogGlassBox = (BackdropState) value$iv$iv2;
            GradientBox gradientBox;
            // The gradient box exists only on API 33 and above. Below that it is null and the
            // empty modifier takes its place. Each branch uses its own group key so remembered
            // slots do not mix when the branch changes.
            if (Build.VERSION.SDK_INT >= 33) {
                composer.startReplaceableGroup(-1848228832);
                boolean changed2 = composer.changed(sulogGlassBox);
                Object value$iv$iv3 = composer.rememberedValue();
                if (changed2 || value$iv$iv3 == emptyMarker) {
                    value$iv$iv3 = new GradientBox(sulogGlassBox, new GradientCallback((byte) 5));
                    composer.updateRememberedValue(value$iv$iv3);
                }
                gradientBox = (GradientBox) value$iv$iv3;
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-1848144419);
                composer.endNode(false);
                gradientBox = null;
            }
            boolean changed3 = composer.changed(animatevalue$iv$iv$iv);
            Object value$iv$iv4 = composer.rememberedValue();
            // The painter is rebuilt only when the animation state object changes.
            if (changed3 || value$iv$iv4 == emptyMarker) {
                value$iv$iv4 = new GradientPainter(animatevalue$iv$iv$iv, (byte) 5);
                composer.updateRememberedValue(value$iv$iv4);
            }
            Modifier target$iv$iv = GraphicsLayerModifierKt.graphicsLayer(modifier2, (Function1) value$iv$iv4);
            Modifier applyDropletModifier;
            // Inside a DropletContainer with an unspecified fill, no droplet background is drawn
            // here.
            if (z3 && fillColor == 16L) {
                composer.startReplaceableGroup(-1167988999);
                composer.endNode(false);
                applyDropletModifier = empty;
            } else {
                composer.startReplaceableGroup(-1167988245);
                applyDropletModifier = applyDropletModifier(empty, themeColors, j3, composer, 6, 0);
                composer.endNode(false);
            }
            // Modifiers apply in this order: the pressed scale layer, background, gradient, clickable,
            // size from f2 and snapshotState, then alpha. A disabled surface is drawn at 0.5
            // alpha.
            Modifier measurePolicy$iv$iv = AlphaKt.alpha(ModifierFactory.size(ModifierFactory.clickable(
                    target$iv$iv.then(applyDropletModifier).then(gradientBox != null ? gradientBox.first.then(gradientBox.second) : empty),
                    eventChannel, null, enabled, new SemanticRole(0), nodeProvider, 8), f2, snapshotState), enabled ? 1.0f : 0.5f);
            MeasurePolicy measurePolicy$iv = BoxLayout.measurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash$iv = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals$iv = composer.currentLocals();
            Modifier rememberAndApplyModifier$iv = ModifierUtils.rememberAndApplyModifier(composer, measurePolicy$iv$iv);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, SumoWallpaper.SET_MEASURE_POLICY, measurePolicy$iv);
            ComposerSetters.set(composer, SumoWallpaper.SET_LOCALS, currentLocals$iv);
            ComposerSetters.set(composer, SumoWallpaper.SET_KEY_HASH, Integer.valueOf(compositeKeyHash$iv));
            ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
            ComposerSetters.set(composer, SumoWallpaper.SET_MODIFIER, rememberAndApplyModifier$iv);
            // Moves content's change bits down to the low positions. For example, 0x4000000
            // shifted right by 24 gives 4.
            int content2$composable = orderflatLayout1 >> 24 & 0xe;
            content.invoke(composer, content2$composable);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
            f2 = elevationValue;
        }
        ScopeUpdate endRestartGroup$iv = composer.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Recomposition gets the resolved modifier and elevation but the original alpha.
            endRestartGroup$iv.block = new ContentInvoker(nodeProvider, modifier2, enabled, drawOnTop, fillColor, snapshotState, f2, content, colorValue, alpha);
        }
    }

    /**
     * Defaults bit 2 replaces fillColor with the theme background, at 0.1 alpha in dark theme and
     * 0.15 in light theme. The ambient shadow has radius 12 and alpha 0.25 in dark theme, 0.1 in
     * light theme.
     */
    public static final Modifier applyDropletModifier(Modifier modifier, RoundedCornerShape colors, long fillColor, Composer composeContext, int changed, int defaults) {
        Composer composer = (Composer) composeContext;
        composer.startReplaceableGroup(662065814);
        float lightShadowAlpha = 0.1f;
        if ((defaults & 2) != 0) {
            long backdrop = ((ColorPalette) composer.consume(ColorPaletteKeys.LOCAL)).background();
            fillColor = ColorValue.withAlpha(ThemeUtils.isDark(composer) ? 0.1f : 0.15f, backdrop);
        }
        ShadowStyle ambientShadow = new ShadowStyle(12.0f, ThemeUtils.isDark(composer) ? 0.25f : 0.1f);
        Modifier target$iv$iv = modifier.then(new ShadowModifier(colors, ambientShadow));
        boolean useRenderer;
        // The renderer path is used unless reduceMotion is true. When reduceMotion is true, it is
        // used only if highContrast is also true.
        if (!(Boolean) composer.consume(DropletDefaults.reduceMotion)) {
            composer.startReplaceableGroup(1113367393);
            composer.endNode(false);
            useRenderer = true;
        } else {
            composer.startReplaceableGroup(590105917);
            useRenderer = (Boolean) composer.consume(DropletDefaults.highContrast);
            composer.endNode(false);
        }
        Modifier result;
        if (useRenderer) {
            composer.startReplaceableGroup(1113424258);
            result = DropletDefaults.render(target$iv$iv, colors, fillColor, composer, changed & 0x3f0, 4);
            composer.endNode(false);
        } else {
            composer.startReplaceableGroup(1113464620);
            composer.endNode(false);
            GradientStyle shape = GradientUtils.rememberGradient(GradientUtils.DEFAULT, -45.0f, composer, 0);
            ShadowStyle ambientShadow2 = new ShadowStyle(12.0f, ThemeUtils.isDark(composer) ? 0.25f : lightShadowAlpha);
            // The fallback builds on the original modifier, not on target$iv$iv, so the shadow
            // appears once here.
            Modifier render = modifier.then(new ShadowModifier(colors, ambientShadow2));
            boolean changedShape = composer.changed(shape);
            Object callback = composer.rememberedValue();
            // The callback is rebuilt only when the gradient changes.
            if (changedShape || callback == EmptyMarker.EMPTY) {
                callback = new GradientDrawCallback(shape, (byte) 0);
                composer.updateRememberedValue(callback);
            }
            result = Droplets.applyShape(render, colors, fillColor, 2.0f, (Function0) callback,
                    new GradientStyleBox(12.0f, 20.0f, true, 0.5f), null, composer,
                    changed & 0x70 | 0x6006c00 | changed & 0x380, 64);
        }
        // Closes the group opened on entry, so it runs on both paths.
        composer.endNode(false);
        return result;
    }
}
