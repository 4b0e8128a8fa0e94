/*
 * Builds a translucent, shadowed droplet look for Compose content. DropletContainer lays its
 * content out in a vertically centred row wrapped in the droplet modifier, and provides
 * defaultStyle = true to that content. DropletSurface makes a centred, clickable box that scales
 * up when pressed; it reads defaultStyle and, when that is true and no fill colour is given,
 * leaves out its own background so only the container's droplet shows. Both get their background
 * from applyDropletModifier. That method adds a theme-dependent shadow, then uses either
 * DropletDefaults.render or a gradient fallback, chosen from the reduceMotion and highContrast
 * locals.
 */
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

public abstract class DropletEffects {
    /**
     * Composition-local Boolean key that DropletContainer sets to true for its content and
     * DropletSurface reads; where nothing provides it, the value comes from the DefaultValueLambda
     * built below.
     */
    public static final ModeNodeFactory defaultStyle;

    static {
        DefaultValueLambda args = new DefaultValueLambda((byte) 9);
        defaultStyle = new ModeNodeFactory(args, (byte) 1);
    }

    public static final void DropletContainer(Modifier modifier, KeyedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(1979871843);
        // The modifier is always taken as defaulted.
        int dirty = changed | 6;
        // Bit 0 forces a run, and each parameter then has a 3-bit slot holding 1 for same, 2 for
        // changed or 3 for static: modifier at bits 1–3, content at bits 4–6. Mask 0x13 keeps bit
        // 0 and the low bit of both slots, so the body is skipped only when content is reported
        // same or static and no force is set. For example, dirty 0x16 skips, while a caller
        // passing 0 for content always runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            RoundedCornerShape shape = RoundedCornerShapes.createDefault();
            Modifier empty = Modifier.Companion;
            // Defaults bit 2 makes applyDropletModifier ignore the 0L colour and use the theme
            // background, so the whole row gets one droplet.
            Modifier dropletModifier = applyDropletModifier(empty, shape, 0L, composer, 6, 2);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowLayoutKt.rowMeasurePolicy(Arrangements.start, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals = composer.currentLocals();
            Modifier appliedModifier = ModifierUtils.rememberAndApplyModifier(composer, dropletModifier);
            // The first composition creates a layout node and later ones reuse it; the setters
            // below then push the measure policy, locals, key hash and modifier into that node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, SumoWallpaper.SET_MEASURE_POLICY, rowMeasurePolicy);
            ComposerSetters.set(composer, SumoWallpaper.SET_LOCALS, currentLocals);
            ComposerSetters.set(composer, SumoWallpaper.SET_KEY_HASH, Integer.valueOf(compositeKeyHash));
            ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
            ComposerSetters.set(composer, SumoWallpaper.SET_MODIFIER, appliedModifier);
            // Content composes with defaultStyle set to true, so each DropletSurface inside with
            // an unspecified fill skips its own background and the row's droplet shows instead.
            ComposeFunctions.provideLocal(defaultStyle.provides(Boolean.TRUE),
                    ComposableLambdas.remember(380365959, new ContentLambda(content, (byte) 10), composer), composer, 56);
            composer.endNode(true);
            // The restart block below then captures the empty modifier that was actually used.
            modifier = empty;
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, its block reruns DropletContainer with the same
        // content and change bits.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new UpdateBlock(modifier, content, changed, (byte) 2);
        }
    }

    /**
     * Bits of defaults mark defaulted parameters: 2 modifier, 4 enabled, 8 drawOnTop, 0x10 fillColor,
     * 0x40 height and 0x80 width. The defaults are the empty modifier, true,
     * false, rgba of all zeros, 44 and 44. callerChanged carries the caller's change bits.
     */
    public static final void DropletSurface(Function0 onClick, Modifier modifier, boolean enabled, boolean drawOnTop, long fillColor, float height, float width, Function2 content, Composer composer, int callerChanged, int defaults) {
        // Bit 0 forces a run and 3-bit slots follow it: onClick bits 1–3, modifier 4–6, enabled
        // 7–9, drawOnTop 10–12, fillColor 13–15, height 19–21, width 22–24, content 25–27. For
        // each slot the caller left at 0, the composer compares the argument with its last value
        // and writes 2 (changed) or 1 (same); a defaulted parameter gets 3. For example, a changed
        // onClick adds 4, which is slot value 2 shifted by one.
        composer.startRestartGroup(-1315180463);
        int changed;
        if ((callerChanged & 6) == 0) {
            changed = (composer.changedInstance(onClick) ? 4 : 2) | callerChanged;
        } else {
            changed = callerChanged;
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            changed |= 0x30;
            resolvedModifier = modifier;
        } else if ((callerChanged & 0x30) == 0) {
            resolvedModifier = modifier;
            changed |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            changed |= 0x180;
        } else if ((callerChanged & 0x180) == 0) {
            changed |= composer.changed(enabled) ? 256 : 128;
        }
        int drawOnTopDefault = defaults & 8;
        if (drawOnTopDefault != 0) {
            changed |= 0xc00;
        } else if ((callerChanged & 0xc00) == 0) {
            changed |= composer.changed(drawOnTop) ? 2048 : 1024;
        }
        int fillColorDefault = defaults & 0x10;
        if (fillColorDefault != 0) {
            changed |= 0x6000;
        } else if ((callerChanged & 0x6000) == 0) {
            changed |= composer.changed(fillColor) ? 16384 : 8192;
        }
        // Bits 16–18 are set to 3 unconditionally, so that slot never forces the body to run.
        int dirty = changed | 0x30000;
        if ((callerChanged & 0x180000) == 0) {
            // A defaulted height or width is written as same without being compared.
            dirty |= (defaults & 0x40) == 0 && composer.changed(height) ? 1048576 : 524288;
        }
        if ((callerChanged & 0xc00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && composer.changed(width) ? 8388608 : 4194304;
        }
        if ((callerChanged & 0x6000000) == 0) {
            dirty |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        float resolvedWidth;
        // 0x2492493 keeps bit 0 and the low bit of all nine slots. The body is skipped only when
        // every slot holds 1 or 3 and the force bit is clear, so a single slot at 2, such as a
        // changed onClick, makes it run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            composer.startDefaults();
            Modifier empty = Modifier.Companion;
            // Bit 0 of callerChanged, with defaults still valid, keeps the passed values as they
            // are; the slots of a defaulted height or width are still cleared to 0.
            if ((callerChanged & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                resolvedWidth = width;
            } else {
                // Otherwise each defaulted parameter takes its documented default; width starts at
                // 44 and is replaced only when the caller passed one.
                if (modifierDefault != 0) {
                    resolvedModifier = empty;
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
                resolvedWidth = 44.0f;
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                    height = 44.0f;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                } else {
                    resolvedWidth = width;
                }
            }
            composer.endDefaults();
            RoundedCornerShape shape = RoundedCornerShapes.createDefault();
            // True only inside a DropletContainer, or wherever else the local is provided as true.
            boolean insideContainer = (Boolean) composer.consume(DropletEffects.defaultStyle);
            long surfaceColor;
            // 16L is the unspecified color.
            if (fillColor != 16L) {
                // Each branch opens its own group key so the composer can tell the branches apart
                // across recompositions. A given colour keeps its RGB, but its alpha is capped at
                // 0.8: opaque input ends at 0.8, while alpha 0.5 stays 0.5.
                composer.startReplaceableGroup(-1848931478);
                composer.endNode(false);
                surfaceColor = ColorValue.withAlpha(Math.min(ColorValue.alphaOf(fillColor), 0.8f), fillColor);
            } else {
                composer.startReplaceableGroup(-1848825210);
                // An unspecified colour becomes the theme background at 0.1 alpha in dark theme or
                // 0.15 in light.
                long base = ((ColorPalette) composer.consume(ColorPaletteKeys.LOCAL)).background();
                surfaceColor = ColorValue.withAlpha(ThemeUtils.isDark(composer) ? 0.1f : 0.15f, base);
                composer.endNode(false);
            }
            Object rememberedSource = composer.rememberedValue();
            Object emptyMarker = EmptyMarker.EMPTY;
            // Reuses the remembered interaction source or gets one from StateUtils. The same
            // source feeds both the press detection below and clickable, so pressing the surface
            // is what scales it.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == emptyMarker ? StateUtils.rememberInteractionEvents(composer) : rememberedSource);
            // The target scale is 1.12 while pressed or when drawOnTop is set, otherwise 1.0. It
            // is reached with a spring of damping 0.5 and stiffness 600, with a 0.01 visibility
            // threshold.
            State scaleState = AnimateAsStateKt.animateFloatAsState(
                    !((Boolean) PressInteractionKt.collectIsPressedAsState(interactionSource, composer.real, 0).getValue()).booleanValue() && !drawOnTop ? 1.0f : 1.12f,
                    AnimationSpecKt.spring(0.5f, 600.0f, null), 0.01f, "dropletScale", null, composer.real, 3120, 20);
            // Created on first composition and kept across recompositions.
            Object rememberedBackdrop = composer.rememberedValue();
            if (rememberedBackdrop == emptyMarker) {
                rememberedBackdrop = SharedComposables.rememberBackdrop(composer);
                composer.updateRememberedValue(rememberedBackdrop);
            }
            BackdropState backdrop = (BackdropState) rememberedBackdrop;
            GradientBox gradientBox;
            // On API 33 and above, a GradientBox adds two extra modifiers to the chain and is
            // rebuilt whenever the backdrop object changes. Below that, gradientBox stays null and
            // the empty modifier takes its place.
            if (Build.VERSION.SDK_INT >= 33) {
                composer.startReplaceableGroup(-1848228832);
                boolean backdropChanged = composer.changed(backdrop);
                Object rememberedGradientBox = composer.rememberedValue();
                if (backdropChanged || rememberedGradientBox == emptyMarker) {
                    rememberedGradientBox = new GradientBox(backdrop, new GradientCallback((byte) 5));
                    composer.updateRememberedValue(rememberedGradientBox);
                }
                gradientBox = (GradientBox) rememberedGradientBox;
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-1848144419);
                composer.endNode(false);
                gradientBox = null;
            }
            // The layer block is rebuilt only when scaleState is a different object.
            boolean scaleChanged = composer.changed(scaleState);
            Object rememberedLayerBlock = composer.rememberedValue();
            if (scaleChanged || rememberedLayerBlock == emptyMarker) {
                rememberedLayerBlock = new GradientPainter(scaleState, (byte) 5);
                composer.updateRememberedValue(rememberedLayerBlock);
            }
            Modifier scaledModifier = GraphicsLayerModifierKt.graphicsLayer(resolvedModifier, (Function1) rememberedLayerBlock);
            Modifier backgroundModifier;
            // Inside a container with no fill colour, no background is drawn here. A given colour
            // always gets its own droplet background, even inside a container.
            if (insideContainer && fillColor == 16L) {
                composer.startReplaceableGroup(-1167988999);
                composer.endNode(false);
                backgroundModifier = empty;
            } else {
                composer.startReplaceableGroup(-1167988245);
                backgroundModifier = applyDropletModifier(empty, shape, surfaceColor, composer, 6, 0);
                composer.endNode(false);
            }
            // Modifiers apply in this order: the pressed scale layer, background, gradient, clickable,
            // size from resolvedWidth and height, then alpha. A disabled surface is drawn at 0.5
            // alpha.
            Modifier surfaceModifier = AlphaKt.alpha(ModifierFactory.size(ModifierFactory.clickable(
                    scaledModifier.then(backgroundModifier).then(gradientBox != null ? gradientBox.first.then(gradientBox.second) : empty),
                    interactionSource, null, enabled, new SemanticRole(0), onClick, 8), resolvedWidth, height), enabled ? 1.0f : 0.5f);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals = composer.currentLocals();
            Modifier appliedModifier = ModifierUtils.rememberAndApplyModifier(composer, surfaceModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, SumoWallpaper.SET_MEASURE_POLICY, measurePolicy);
            ComposerSetters.set(composer, SumoWallpaper.SET_LOCALS, currentLocals);
            ComposerSetters.set(composer, SumoWallpaper.SET_KEY_HASH, Integer.valueOf(compositeKeyHash));
            ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
            ComposerSetters.set(composer, SumoWallpaper.SET_MODIFIER, appliedModifier);
            // Shifts content's slot (bits 25–27) down to bits 1–3, the first slot of the lambda's
            // own change bits.
            int contentChanged = dirty >> 24 & 0xe;
            content.invoke(composer, contentChanged);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
            resolvedWidth = width;
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Recomposition gets the resolved modifier and width but the original defaults.
            updateScope.block = new DropletSurfaceRestart(onClick, resolvedModifier, enabled, drawOnTop, fillColor, height, resolvedWidth, content, callerChanged, defaults);
        }
    }

    /**
     * Adds a shadow and the droplet background to modifier and returns the result. Bit 2 of
     * defaults marks fillColor as defaulted. From changed, only the shape slot (bits 4–6) and the
     * fillColor slot (bits 7–9) are passed on. The whole body sits in one replaceable group, so
     * its remembered values stay tied to this call.
     */
    public static final Modifier applyDropletModifier(Modifier modifier, RoundedCornerShape shape, long fillColor, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(662065814);
        float lightShadowAlpha = 0.1f;
        // A defaulted fill uses the theme background at 0.1 (dark) or 0.15 (light) alpha, the same
        // rule DropletSurface applies for an unspecified colour.
        if ((defaults & 2) != 0) {
            long background = ((ColorPalette) composer.consume(ColorPaletteKeys.LOCAL)).background();
            fillColor = ColorValue.withAlpha(ThemeUtils.isDark(composer) ? 0.1f : 0.15f, background);
        }
        // Shadow built from 12 and an alpha of 0.25 in dark theme or 0.1 in light.
        ShadowStyle ambientShadow = new ShadowStyle(12.0f, ThemeUtils.isDark(composer) ? 0.25f : 0.1f);
        Modifier shadowed = modifier.then(new ShadowModifier(shape, ambientShadow));
        boolean useRenderer;
        // The renderer is used unless reduceMotion is on and highContrast is off. For example,
        // reduceMotion true with highContrast false is the only case that takes the gradient
        // fallback.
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
            result = DropletDefaults.render(shadowed, shape, fillColor, composer, changed & 0x3f0, 4);
            composer.endNode(false);
        } else {
            composer.startReplaceableGroup(1113464620);
            composer.endNode(false);
            // The fallback draws a remembered gradient built from GradientUtils.DEFAULT at -45.
            GradientStyle gradient = GradientUtils.rememberGradient(GradientUtils.DEFAULT, -45.0f, composer, 0);
            ShadowStyle fallbackShadow = new ShadowStyle(12.0f, ThemeUtils.isDark(composer) ? 0.25f : lightShadowAlpha);
            // The fallback builds on the original modifier, not on shadowed, so the shadow
            // appears once here.
            Modifier render = modifier.then(new ShadowModifier(shape, fallbackShadow));
            // The draw callback is rebuilt only when the gradient object changes.
            boolean gradientChanged = composer.changed(gradient);
            Object callback = composer.rememberedValue();
            if (gradientChanged || callback == EmptyMarker.EMPTY) {
                callback = new GradientDrawCallback(gradient, (byte) 0);
                composer.updateRememberedValue(callback);
            }
            // 0x6006c00 fixes the slots of the arguments passed as literals, while the shape and
            // fillColor slots still come from changed.
            result = Droplets.applyShape(render, shape, fillColor, 2.0f, (Function0) callback,
                    new GradientStyleBox(12.0f, 20.0f, true, 0.5f), null, composer,
                    changed & 0x70 | 0x6006c00 | changed & 0x380, 64);
        }
        composer.endNode(false);
        return result;
    }
}
