/*
 * Composable content bodies called with a Composer and a changed bitmask; kind 0 emits the
 * check-update setting item, and any other kind emits two full-width cards wrapping
 * SettingsContent. Both branches follow the same skip rule: when shouldExecute declines,
 * skipToGroupEnd is called so the composer's group structure stays consistent.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import cam.su.kernel.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateCheckContent implements Function2 {
    public final byte kind;
    public final SettingsSnapshot info;
    public final ModuleSettings settings;

    public UpdateCheckContent(SettingsSnapshot info, ModuleSettings settings, byte kind) {
        this.kind = kind;
        this.info = info;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte selectedKind = this.kind;
        Unit unit = Unit.INSTANCE;
        ModuleSettings settings = this.settings;
        SettingsSnapshot info = this.info;
        boolean contentChanged = false;
        switch (selectedKind) {
            case 0:
                Composer givenComposer = (Composer) composerArg;
                int changedBits = (Integer) changedArg;
                boolean changed = true;
                // Low two bits equal to 2 mark the inputs as unchanged, e.g. changedBits 6 (binary
                // 110) gives changed false, while 1 or 3 give changed true; bit 0 is passed
                // separately as the force flag.
                if ((changedBits & 3) == 2) {
                    changed = false;
                }
                int forced = changedBits & 1;
                Composer composer = (Composer) givenComposer;
                // Content is emitted only when shouldExecute returns true; otherwise skipToGroupEnd is called instead.
                if (composer.shouldExecute(forced, changed)) {
                    String title = StringResources.getString(R.string.settings_module_check_update, composer);
                    String description = StringResources.getString(R.string.settings_check_update_summary, composer);
                    // Reads checkUpdate from the snapshot and the onCheckUpdate handler from
                    // settings, with the title and summary strings loaded through the composer.
                    TextSupport.settingItem(info.checkUpdate, settings.onCheckUpdate, title, description, Lambdas.settingIcon, false, composer, 12582912, 0, 16216);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer givenContentComposer = (Composer) composerArg;
                int contentChangedBits = (Integer) changedArg;
                if ((contentChangedBits & 3) != 2) {
                    contentChanged = true;
                }
                int contentForced = contentChangedBits & 1;
                Composer contentComposer = (Composer) givenContentComposer;
                if (contentComposer.shouldExecute(contentForced, contentChanged)) {
                    // The two cards share the same modifier, full width with
                    // ModifierFactory.padding given 12, and differ only in the remember key and
                    // the SettingsContent kind: 2 for the first card and 0 for the second.
                    CardLayout.Card(SizeKt.fillMaxWidth(ModifierFactory.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f), 0.0f, null, null, null, false, null, ComposableLambdas.remember(1215407872, new SettingsContent(info, settings, (byte) 2), contentComposer), contentComposer, 100663302, 254);
                    CardLayout.Card(SizeKt.fillMaxWidth(ModifierFactory.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f), 0.0f, null, null, null, false, null, ComposableLambdas.remember(1221014697, new SettingsContent(info, settings, (byte) 0), contentComposer), contentComposer, 100663302, 254);
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
