package unnamed;

import kotlin.jvm.functions.Function0;

/** The page scaffold's header: icon is what its droplet navigation button does when tapped. */
public final class Header {
    public final Function0 icon;

    public Header(Function0 icon) {
        this.icon = icon;
    }
}
