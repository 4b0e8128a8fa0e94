package unnamed;

import kotlin.jvm.functions.Function0;

/** A toolbar's droplet menu button; icon is what it does when tapped. */
public final class ToolbarItem {
    public final Function0 icon;

    public ToolbarItem(Function0 icon) {
        this.icon = icon;
    }
}
