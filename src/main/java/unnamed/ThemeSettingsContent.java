/*
 * Supplies one of two settings-list entries as a column-scope composable body, chosen by variant.
 * Variant 0 adds the profile-template item, and any other value adds the theme item; each opens
 * its screen through the matching SettingsActions callback. Both branches skip when shouldExecute
 * allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import cam.su.kernel.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThemeSettingsContent implements Function3 {
    /**
     * 0 selects the profile-template entry; every other value falls through to the default theme
     * entry.
     */
    public final byte variant;
    public final SettingsActions settings;

    public ThemeSettingsContent(SettingsActions settings, byte b) {
        this.variant = b;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object c) {
        switch (variant) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) c;
                columnScope.getClass();
                // z is false only when bit 16 is set and bit 1 is clear: c = 16 gives false, while
                // c = 17 or c = 0 gives true.
                boolean z = (intValue & 0x11) != 16;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    String title = StringResources.getString(R.string.settings_profile_template, composerImpl);
                    // The title string is passed as the item text and is also captured by the
                    // TextLambda, which ComposableLambdas.remember keeps under the fixed key
                    // 1490756171.
                    StreamCopier.item(title, null, null, StringResources.getString(R.string.settings_profile_template_summary, composerImpl), null, ComposableLambdas.remember(1490756171, new TextLambda(title, (byte) 5), composerImpl), null, null, null, this.settings.onOpenProfileTemplate, false, false, composerImpl, 196608, 0, 3542);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) c;
                columnScope.getClass();
                boolean z = (intValue & 0x11) != 16;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    // Uses the shared Lambdas.themeIcon rather than a remembered lambda, so this
                    // branch needs no extra key.
                    StreamCopier.item(StringResources.getString(R.string.settings_theme, composerImpl), null, null, StringResources.getString(R.string.settings_theme_summary, composerImpl), null, Lambdas.themeIcon, null, null, null, this.settings.onOpenTheme, false, false, composerImpl, 196608, 0, 3542);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
