/*
 * Composes the profile section for one template: a full-width column holding a divider, the
 * settings editor built from the template, and an item that opens the full profile. The editor's
 * change action sets a remembered boolean state, and a disposable effect watches that state and
 * calls the latest onProfileChanged. The restart group lets the whole function be recomposed on
 * its own with the same arguments.
 */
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
    public static final void ProfileScreen(TemplateItem template, Function0 onOpenFullProfile, Function0 onProfileChanged, Composer composer, int changed) {
        // getClass throws NullPointerException if either callback is null.
        onOpenFullProfile.getClass();
        onProfileChanged.getClass();
        composer.startRestartGroup(1260436652);
        // Each parameter gets its own bits: template 4/2, onOpenFullProfile 32/16, onProfileChanged 256/128,
        // ORed with the caller's bits in changed.
        int dirty = (composer.changed(template) ? 4 : 2) | changed | (composer.changedInstance(onOpenFullProfile) ? 32 : 16) | (composer.changedInstance(onProfileChanged) ? 256 : 128);
        // dirty & 0x93 equals 146 only when the unchanged bits 2, 16 and 128 are set and bit 1 is
        // clear, and that passes false so shouldExecute may skip the body. A changed template, for
        // example, sets 4 instead of 2, so the comparison fails.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object rememberedProfileChanged = composer.rememberedValue();
            if (rememberedProfileChanged == EmptyMarker.EMPTY) {
                // Starts as false on first composition and is kept in the slot table across
                // recompositions.
                rememberedProfileChanged = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedProfileChanged);
            }
            MutableState profileChanged = (MutableState) rememberedProfileChanged;
            // Keeps the latest onProfileChanged readable without rebuilding the onChanged action.
            MutableState latestOnProfileChanged = States.rememberUpdated(onProfileChanged, composer);
            Object onChanged = composer.rememberedValue();
            if (onChanged == EmptyMarker.EMPTY) {
                // Created on first composition only. It captures profileChanged, which, being
                // remembered, stays the same object.
                onChanged = new StateAction(profileChanged, (byte) 10);
                composer.updateRememberedValue(onChanged);
            }
            // 0x30 | (dirty & 0xe) passes the template's change bits in the first slot and a fixed
            // value for the second argument.
            ProfileEditor editor = TemplatePortraits.remember(template, (Function0) onChanged, composer, 0x30 | (dirty & 0xe), 0);
            boolean callbackChanged = composer.changed(latestOnProfileChanged);
            Object rememberedEffect = composer.rememberedValue();
            // The effect is rebuilt whenever latestOnProfileChanged changes, so it never closes over a stale
            // callback.
            if (callbackChanged || rememberedEffect == EmptyMarker.EMPTY) {
                rememberedEffect = new SwitchHandler(profileChanged, latestOnProfileChanged, (byte) 0);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            // Unit.INSTANCE is a constant, so the effect's key never differs between
            // recompositions.
            Effects.disposable(Unit.INSTANCE, effect, composer);
            Modifier modifier = ModifierFactory.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 4.0f, 7);
            MeasurePolicy measurePolicy = ColumnLayoutKt.columnMeasurePolicy(Arrangements.top, SumoWallpaper.HORIZONTAL_START, composer, 0);
            // The setters below give the column node its measure policy, composition locals, this
            // key hash and the applied modifier.
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals = composer.currentLocals();
            Modifier appliedModifier = ModifierUtils.rememberAndApplyModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused instead.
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
            Dividers.horizontal(ModifierFactory.paddingSymmetric(Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6);
            // The editor's current value, options, selection and change handler drive the settings
            // UI, with the template's label as its title.
            ProfileSettingsUi.show(editor.state.value, template.info.label, false, editor.options, editor.selection, editor.onChange, composer, 384);
            // Shifting by 24 moves onOpenFullProfile's bits (4..6) to bits 28..30, the slot for the tenth
            // argument of item.
            StreamCopier.item(StringResources.getString(R.string.app_profile_open_full, composer), null, null, null, null, null, null, null, null, onOpenFullProfile, false, false, composer, dirty << 24 & 0x70000000, 0, 3582);
            // Closes the node opened by startNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, its block re-enters ProfileScreen with the same three
        // arguments and the caller's original changed bits.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new RecomposeAction(template, onOpenFullProfile, onProfileChanged, changed, (byte) 15);
        }
    }
}
