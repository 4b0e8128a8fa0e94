package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import cam.su.kernel.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public abstract class ProfileScreenKt {
    /**
     * Both callbacks are dereferenced here, so null for either fails before any group is started.
     */
    public static final void ProfileScreen(TemplateItem template, Function0 onOpenFullProfile, Function0 onProfileChanged, Composer composeContext, int i) {
        onOpenFullProfile.getClass();
        onProfileChanged.getClass();
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(1260436652);
        // Each parameter gets its own bits: template 4/2, onOpenFullProfile 32/16, onProfileChanged 256/128,
        // ORed with the caller's mask i.
        int i2 = (composer.changed(template) ? 4 : 2) | i | (composer.changedInstance(onOpenFullProfile) ? 32 : 16) | (composer.changedInstance(onProfileChanged) ? 256 : 128);
        // 146 is the three low "unchanged" bits (2 | 16 | 128). The body runs unless all three
        // parameters report unchanged.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Object state = composer.rememberedValue();
            // Created once per slot, starting false. Later passes reuse the stored state.
            if (state == EmptyMarker.EMPTY) {
                state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(state);
            }
            MutableState mutableState = (MutableState) state;
            // Keeps the latest onProfileChanged readable without rebuilding the options action.
            MutableState expanded = States.rememberUpdated(onProfileChanged, composer);
            Object options = composer.rememberedValue();
            if (options == EmptyMarker.EMPTY) {
                options = new StateAction(mutableState, (byte) 10);
                composer.updateRememberedValue(options);
            }
            ProfileEditor portrait = TemplatePortraits.remember(template, (Function0) options, composer, 0x30 | (i2 & 0xe), 0);
            boolean changedHandler = composer.changed(expanded);
            Object handler = composer.rememberedValue();
            // The handler is rebuilt whenever expanded changes, so it never closes over a stale
            // callback.
            if (changedHandler || handler == EmptyMarker.EMPTY) {
                handler = new SwitchHandler(mutableState, expanded, (byte) 0);
                composer.updateRememberedValue(handler);
            }
            Function1 handlerFunc = (Function1) handler;
            // Keyed on Unit, so the effect starts once for this group's lifetime rather than on
            // every recomposition.
            Effects.disposable(Unit.INSTANCE, handlerFunc, composer);
            Modifier modifier = ModifierFactory.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 4.0f, 7);
            MeasurePolicy linsp = ColumnLayoutKt.columnMeasurePolicy(Arrangement2.top, SumoWallpaper.HORIZONTAL_START, composer, 0);
            int cachedHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap coordinatesAlpha = composer.currentLocals();
            Modifier modifierAlpha = ModifierUtils.rememberAndApplyModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            // A node is created on first insertion and reused afterwards. The setters below must
            // run after this and before any child is emitted.
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, SumoWallpaper.SET_MEASURE_POLICY, linsp);
            ComposerSetters.set(composer, SumoWallpaper.SET_LOCALS, coordinatesAlpha);
            ComposerSetters.set(composer, SumoWallpaper.SET_KEY_HASH, Integer.valueOf(cachedHashCode));
            ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
            ComposerSetters.set(composer, SumoWallpaper.SET_MODIFIER, modifierAlpha);
            Dividers.horizontal(ModifierFactory.paddingSymmetric(Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6);
            ProfileSettingsUi.show(portrait.state.value, template.info.label, false, portrait.options, portrait.selection, portrait.onChange, composer, 384);
            // Shifting by 24 moves onOpenFullProfile's bits (4..6) to bits 28..30, the slot for the tenth
            // argument of item.
            StreamCopier.item(StringResources.getString(R.string.app_profile_open_full, composer), null, null, null, null, null, null, null, null, onOpenFullProfile, false, false, composer, i2 << 24 & 0x70000000, 0, 3582);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // Null means nothing can restart this group. Otherwise the same arguments are captured for
        // the next recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeAction(template, onOpenFullProfile, onProfileChanged, i, (byte) 15);
        }
    }
}
