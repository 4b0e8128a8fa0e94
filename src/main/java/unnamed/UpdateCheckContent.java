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

    public UpdateCheckContent(SettingsSnapshot symbol, ModuleSettings update, byte kind) {
        this.kind = kind;
        this.info = symbol;
        this.settings = update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ModuleSettings settings = this.settings;
        SettingsSnapshot info = this.info;
        boolean z = false;
        switch (b) {
            case 0:
                Composer scope = (Composer) obj;
                int i = (Integer) obj2;
                boolean z2 = true;
                // Low two bits equal to 2 clear the flag; anything else sets it. Example: 6 gives
                // false, 7 gives true.
                if ((i & 3) == 2) {
                    z2 = false;
                }
                int i2 = i & 1;
                Composer composer = (Composer) scope;
                // Content is emitted only when S returns true; otherwise V is called instead.
                if (composer.shouldExecute(i2, z2)) {
                    String title = StringResources.getString(R.string.settings_module_check_update, composer);
                    String description = StringResources.getString(R.string.settings_check_update_summary, composer);
                    TextSupport.settingItem(info.checkUpdate, settings.onCheckUpdate, title, description, Lambdas.settingIcon, false, composer, 12582912, 0, 16216);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer contentScope = (Composer) obj;
                int it = (Integer) obj2;
                // Same test as kind 0, written the other way round: the flag stays false only when
                // the low two bits equal 2.
                if ((it & 3) != 2) {
                    z = true;
                }
                int it2 = it & 1;
                Composer contentComposer = (Composer) contentScope;
                if (contentComposer.shouldExecute(it2, z)) {
                    // The two sections are identical except for the lambda key and the
                    // SettingsContent kind. Kind 2 comes first and kind 0 second, so screen order
                    // follows these calls, not the kind values.
                    CardLayout.Card(SizeKt.fillMaxWidth(ModifierFactory.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f), 0.0f, null, null, null, false, null, ComposableLambdas.remember(1215407872, new SettingsContent(info, settings, (byte) 2), contentComposer), contentComposer, 100663302, 254);
                    CardLayout.Card(SizeKt.fillMaxWidth(ModifierFactory.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f), 0.0f, null, null, null, false, null, ComposableLambdas.remember(1221014697, new SettingsContent(info, settings, (byte) 0), contentComposer), contentComposer, 100663302, 254);
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
