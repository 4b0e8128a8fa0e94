/*
 * A Compose content lambda whose kind byte selects one of two bodies. Kind 0 sets a boolean
 * composition local to true and composes a remembered kind-1 copy of itself that shares the same
 * PopupLayout and content state. Every other kind emits a layout node for the popup. That node's
 * modifier adds semantics, reports size changes to a callback built from the PopupLayout, and sets
 * alpha to zero until the popup can calculate its position. The composable read from the
 * MutableState is then composed as the node's children.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.window.PopupLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class CanvasContentLambda implements Function2 {
    public final byte kind;

    public final PopupLayout config;

    public final MutableState content;

    public CanvasContentLambda(final PopupLayout canvasConfig, final MutableState booleanState, final byte kind) {
        this.kind = kind;
        this.config = canvasConfig;
        this.content = booleanState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final MutableState content = this.content;
        final PopupLayout config = this.config;
        final int intValue = (Integer) o2;
        final Composer composer = (Composer) o;
        switch (kind) {
            default: {
                // b is true unless the low two bits of the changed flags equal 2, and it is passed
                // with bit 0 to shouldCompose to decide between composing and skipping.
                final boolean b = (intValue & 0x3) != 0x2;
                if (composer.shouldCompose(intValue & 0x1, b)) {
                    final Object empty = EmptyMarker.EMPTY;
                    // Slots are read in a fixed order on every composition. The semantics mapper
                    // is created only when its slot still holds the empty marker, so it is
                    // remembered across recompositions.
                    Object mapper = composer.nextSlot();
                    if (mapper == empty) {
                        mapper = new StyleMapper((byte) 13);
                        composer.storeSlot(mapper);
                    }
                    final Modifier semantics = SemanticsModifierKt.semantics(Modifier.Companion, false, (Function1) mapper);
                    // The size callback is rebuilt whenever the PopupLayout instance changed, so
                    // it never keeps a config that is no longer current.
                    final boolean changed = composer.hasChanged(config);
                    Object n = composer.nextSlot();
                    if (changed || n == empty) {
                        n = new ConfigCallback(config, (byte) 0);
                        composer.storeSlot(n);
                    }
                    // Alpha is 1 only when the popup can calculate its position, which keeps the
                    // content invisible until then.
                    final Modifier modifier = AlphaKt.alpha(OnRemeasuredModifierKt.onSizeChanged(semantics, (Function1) n), config.getCanCalculatePosition() ? 1.0F : 0.0F);
                    final Function2 block = (Function2) content.getValue();
                    // The default measure policy is stored once and reused on later compositions.
                    Object n2 = composer.nextSlot();
                    if (n2 == empty) {
                        n2 = LayoutPolicies.DEFAULT;
                        composer.storeSlot(n2);
                    }
                    final MeasurePolicy alignment = (MeasurePolicy) n2;
                    final int hash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap locals = composer.currentLocals();
                    final Modifier rememberAndApplyModifier = ModifierUtils.rememberAndApplyModifier(composer, modifier);
                    LayoutConstants.defaultAlignment.getClass();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused and the setters below update it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    }
                    else {
                        composer.reuseNode();
                    }
                    // Properties are applied after the node is created or reused and before the
                    // children run, in this order: measure policy, locals, key hash, apply hook,
                    // modifier.
                    ComposerSetters.setProperty(composer, SumoWallpaper.SET_MEASURE_POLICY, alignment);
                    ComposerSetters.setProperty(composer, SumoWallpaper.SET_LOCALS, locals);
                    final Integer hashValue = hash;
                    ComposerSetters.setProperty(composer, SumoWallpaper.SET_KEY_HASH, hashValue);
                    ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
                    ComposerSetters.setProperty(composer, SumoWallpaper.SET_MODIFIER, rememberAndApplyModifier);
                    // The content taken from the MutableState runs as the node's children with
                    // changed flags of 0.
                    block.invoke(composer, 0);
                    composer.endNode(true);
                }
                else {
                    // When nothing changed, the whole group is skipped and the previous node stays
                    // as it is.
                    composer.skipGroup();
                }
                return instance;
            }
            case 0: {
                final boolean b = (intValue & 0x3) != 0x2;
                if (composer.shouldCompose(intValue & 0x1, b)) {
                    // Provides true for the flag local and composes a remembered kind-1 lambda,
                    // which then takes the default branch with the same config and content.
                    ComposeFunctions.provideLocal(BooleanLocals.flag.provides(Boolean.TRUE), ComposableLambdas.remember(1022273628, new CanvasContentLambda(config, content, (byte) 1), composer), composer, 56);
                }
                else {
                    composer.skipGroup();
                }
                return instance;
            }
        }
    }
}
