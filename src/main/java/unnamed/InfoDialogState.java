package unnamed;

import java.util.Map;

/** An info dialog's details: label to value, shown one per line in their order. */
public final class InfoDialogState {
    public final Map details;

    public InfoDialogState(Map details) {
        this.details = details;
    }
}
