package unnamed;

import kotlin.jvm.functions.Function1;

/** What the Settings page's module sections do: the update-check switch, the description-lines slider moving and let go. */
public final class ModuleSettings {
    public final Function1 onCheckUpdate;
    public final Function1 onLinesChange;
    public final Function1 onLinesDone;

    public ModuleSettings(Function1 onCheckUpdate, Function1 onLinesChange, Function1 onLinesDone) {
        this.onCheckUpdate = onCheckUpdate;
        this.onLinesChange = onLinesChange;
        this.onLinesDone = onLinesDone;
    }
}
