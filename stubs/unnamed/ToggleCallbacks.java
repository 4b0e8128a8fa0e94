// Stand-in: the owner of ToggleAction (a library or screen not in the tree; nothing builds a ToggleAction): the
// callbacks ToggleAction runs once it has turned its flag off or on.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ToggleCallbacks {
    public final Function0 onDisable;
    public final Function0 onEnable;

    public ToggleCallbacks(Function0 onDisable, Function0 onEnable) {
        this.onDisable = onDisable;
        this.onEnable = onEnable;
    }
}
