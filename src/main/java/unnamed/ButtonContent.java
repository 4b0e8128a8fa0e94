/*
 * Builds a button's composable content each time it is invoked with a composer and change flags.
 * When the composer says the pass can be skipped, it skips to the group end and keeps the previous
 * output. Otherwise it remembers several providers and binders, each guarded by change checks on
 * the fields it captures. It renders the base button, launches the press runner as an effect, and
 * optionally draws an indication layer behind a centered box. It finishes by passing every display
 * field, a graphics-layer modifier and wrapped content to ButtonRenderer.renderButton. The
 * remember calls run in a fixed order, and the icon branch sits in its own keyed group so that
 * this order holds on every pass.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Every field is final and set once by the constructor, so a new instance is needed whenever any
 * input changes; the invoke pass compares these values against what the composer stored before.
 */
public final class ButtonContent implements Function2 {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final Function1 scopeCallback;
    public final Animatable clickAnimatable;
    public final boolean showIcon;
    public final Animatable indicationAnimatable;
    public final Animatable layerAnimatable;
    public final boolean selected;
    public final Shape shape;
    public final Modifier modifier;
    public final String label;
    public final long durationMillis;
    public final String subtitle;
    public final long fadeInMillis;
    public final long fadeOutMillis;
    public final long delayMillis;
    public final long timeoutMillis;
    public final boolean animated;
    public final TextStyle textStyle;
    public final Function0 iconPainter;
    public final ColorProducer iconTint;
    public final float iconSize;
    public final ColorProducer iconTintAlt;
    /**
     * One MutableFloatState instance is captured by both DeferredRunner and ColorBinder, so both
     * read and write the same value.
     */
    public final MutableFloatState indicationAlpha;
    /**
     * Wrapped together with iconPainter in a ContentWrapper and handed to renderButton as its
     * content.
     */
    public final KeyedComposable contentHolder;

    public ButtonContent(boolean enabled, CoroutineScope scope, Function1 scopeCallback, Animatable clickAnimatable, boolean showIcon, Animatable indicationAnimatable, Animatable layerAnimatable, boolean selected, Shape shape, Modifier modifier, String label, long durationMillis, String subtitle, long fadeInMillis, long fadeOutMillis, long delayMillis, long timeoutMillis, boolean animated, TextStyle textStyle, Function0 iconPainter, ColorProducer iconTint, float iconSize, ColorProducer iconTintAlt, MutableFloatState indicationAlpha, KeyedComposable contentLambda) {
        this.enabled = enabled;
        this.scope = scope;
        this.scopeCallback = scopeCallback;
        this.clickAnimatable = clickAnimatable;
        this.showIcon = showIcon;
        this.indicationAnimatable = indicationAnimatable;
        this.layerAnimatable = layerAnimatable;
        this.selected = selected;
        this.shape = shape;
        this.modifier = modifier;
        this.label = label;
        this.durationMillis = durationMillis;
        this.subtitle = subtitle;
        this.fadeInMillis = fadeInMillis;
        this.fadeOutMillis = fadeOutMillis;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.animated = animated;
        this.textStyle = textStyle;
        this.iconPainter = iconPainter;
        this.iconTint = iconTint;
        this.iconSize = iconSize;
        this.iconTintAlt = iconTintAlt;
        this.indicationAlpha = indicationAlpha;
        this.contentHolder = contentLambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composeContext = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // shouldExecute gets bit 0 as the force flag, plus whether the low two bits differ
        // from 2.
        boolean changedFlag = (flags & 3) != 2;
        int forceFlag = flags & 1;
        Composer composer = composeContext;
        boolean shouldRun = composer.shouldExecute(forceFlag, changedFlag);
        Unit unit = Unit.INSTANCE;
        if (shouldRun) {
            // The identity of this state instance is one of the keys for the runner built below,
            // because it is checked with changedInstance.
            ButtonState buttonState = ShellUtils.rememberState(composer);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changed(scope);
            Function1 scopeCallback = this.scopeCallback;
            // A non-short-circuit | is used so that both changed calls run on every pass, and the
            // composer therefore sees the same sequence of comparisons each time.
            boolean inputsChanged = scopeChanged | composer.changed(scopeCallback);
            // remembered values are rebuilt only when their inputs change
            Object remembered = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            // EMPTY in the slot means nothing is stored yet, as on the first pass. The provider is
            // rebuilt then, and again whenever scope or scopeCallback has changed.
            if (inputsChanged || remembered == empty) {
                remembered = new ScopeNodeProvider(scope, scopeCallback, (byte) 0);
                composer.updateRemembered(remembered);
            }
            Function0 scopeProvider = (Function0) remembered;
            Object rememberedIcon = composer.rememberedValue();
            Function0 iconPainter = this.iconPainter;
            // This slot is filled only when it is empty; no change check on iconPainter comes
            // before it.
            if (rememberedIcon == empty) {
                rememberedIcon = new IconNodeProvider(iconPainter, (byte) 0);
                composer.updateRemembered(rememberedIcon);
            }
            Function0 iconProvider = (Function0) rememberedIcon;
            // Renders the base button from the remembered state, the enabled flag and the two
            // providers. The providers stay the same objects across passes unless their keys
            // change.
            ButtonRenderer.render(buttonState, this.enabled, scopeProvider, iconProvider, composer, 3072, 0);
            boolean stateChanged = composer.changedInstance(buttonState);
            Animatable clickAnimatable = this.clickAnimatable;
            boolean clickChanged = stateChanged | composer.changed(clickAnimatable);
            Object rememberedRunner = composer.rememberedValue();
            MutableFloatState indicationAlpha = this.indicationAlpha;
            // The runner is keyed on the state instance and clickAnimatable only. indicationAlpha is
            // captured but is not a key, so changing it alone keeps the old runner.
            if (clickChanged || rememberedRunner == empty) {
                rememberedRunner = new DeferredRunner(buttonState, clickAnimatable, indicationAlpha, null, (byte) 12);
                composer.updateRemembered(rememberedRunner);
            }
            // The key argument is the constant Unit.INSTANCE, which is the same value on every
            // pass.
            Effects.launched(composer, (Function2) rememberedRunner, unit);
            if (this.showIcon) {
                // The two branches open groups with different keys. Switching showIcon therefore
                // replaces one whole group, and the slots remembered later in this method stay
                // aligned.
                composer.startGroup(-407381838);
                // The theme's primary color is a packed long, so it is compared with changedLong.
                long primary = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).getPrimary();
                Modifier centered = SizeKt.wrapContentSize(Modifier.Companion, Alignment.Companion.getCenter(), false);
                boolean primaryChanged = composer.changedLong(primary);
                Animatable indicationAnimatable = this.indicationAnimatable;
                boolean colorChanged = primaryChanged | composer.changed(indicationAnimatable);
                Object rememberedBinder = composer.rememberedValue();
                // The binder is rebuilt when the primary color or indicationAnimatable changes;
                // indicationAlpha is captured without being a key.
                if (colorChanged || rememberedBinder == empty) {
                    rememberedBinder = new ColorBinder(primary, indicationAlpha, indicationAnimatable);
                    composer.updateRemembered(rememberedBinder);
                }
                // The remembered binder is the draw-behind lambda of an empty Box that wraps its
                // content and is centered.
                BoxKt.Box(DrawModifierKt.drawBehind(centered, (Function1) rememberedBinder), composer.real, 0);
                composer.endGroup(false);
            } else {
                // With no icon an empty group is still opened and closed, so both branches leave
                // the same group structure.
                composer.startGroup(-407044527);
                composer.endGroup(false);
            }
            Animatable layerAnimatable = this.layerAnimatable;
            boolean layerChanged = composer.changed(layerAnimatable);
            boolean selected = this.selected;
            boolean selectedChanged = layerChanged | composer.changedBoolean(selected);
            Shape shape = this.shape;
            // The shape is compared as an instance, while layerAnimatable and selected are
            // compared by value.
            boolean shapeChanged = selectedChanged | composer.changedInstance(shape);
            Object rememberedShape = composer.rememberedValue();
            // The shape binder is keyed on layerAnimatable, selected and the shape instance.
            if (shapeChanged || rememberedShape == empty) {
                rememberedShape = new ShapeBinder((byte) 0, layerAnimatable, shape, selected);
                composer.updateRemembered(rememberedShape);
            }
            Function1 shapeHandler = (Function1) rememberedShape;
            // Chain order is match-parent, then the shape handler, then modifier.
            Modifier modifierThen = GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, shapeHandler).then(this.modifier);
            KeyedComposable content = ComposableLambdas.remember(-1433734822, new ContentWrapper(iconPainter, this.contentHolder, (byte) 0), composer);
            // The same clickAnimatable and selected value that key the remembered runner and shape
            // binder are passed here, so the text, icon and layer all read one source.
            ButtonRenderer.renderButton(this.label, this.durationMillis, this.subtitle, this.fadeInMillis, this.fadeOutMillis, this.delayMillis, this.timeoutMillis, this.animated, clickAnimatable, this.textStyle, iconPainter, selected, modifierThen, this.iconTint, this.iconSize, this.iconTintAlt, content, composer, 939524096);
            return unit;
        }
        // Reached only when shouldExecute returned false; nothing is emitted again. Both exits
        // return Unit.
        composer.skipToGroupEnd();
        return unit;
    }
}
