package unnamed;

import kotlin.jvm.functions.Function0;

/** A settings screen's holder; icon is what its droplet settings button does when tapped. */
public final class SettingsHolder {
    public final Function0 icon;

    public SettingsHolder(Function0 icon) {
        this.icon = icon;
    }
}
