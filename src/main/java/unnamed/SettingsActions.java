/*
 * Groups the two callbacks the settings entries run, one opening the profile template and one the
 * theme.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** What the settings entries open. */
public final class SettingsActions {
    public final Function0 onOpenProfileTemplate;
    public final Function0 onOpenTheme;

    public SettingsActions(Function0 onOpenProfileTemplate, Function0 onOpenTheme) {
        this.onOpenProfileTemplate = onOpenProfileTemplate;
        this.onOpenTheme = onOpenTheme;
    }
}
