// Stand-in: foundation's Android text context menu toolbar (AndroidTextContextMenuToolbarProvider) as its lambdas
// (ViewActionHandler) read it; the library keeps these fields private: the view, the toolbar's action mode and the
// snapshot observer that re-shows the menu when its data or position changes.
package unnamed;

import android.view.ActionMode;
import android.view.View;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

public final class wa {
    public final View a;
    public ActionMode h;
    public final SnapshotStateObserver e;

    public wa(View view) {
        this.a = view;
        this.e = new SnapshotStateObserver(new ViewActionHandler(this, (byte) 0));
    }

    // The provider's dispose: stop observing and close the toolbar.
    public void dispose() {
        e.stop();
        e.clear();
        ActionMode mode = h;
        if (mode != null) {
            mode.finish();
        }
        h = null;
    }
}
