// Stand-in: foundation's Android text context menu toolbar (AndroidTextContextMenuToolbarProvider) as its lambdas
// (ViewActionHandler) read it; the library keeps these fields private: the view, the toolbar's action mode and the
// snapshot observer that re-shows the menu when its data or position changes.
package unnamed;

import android.view.ActionMode;
import android.view.View;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

public final class TextToolbarProvider {
    public final View view;
    public ActionMode actionMode;
    public final SnapshotStateObserver observer;

    public TextToolbarProvider(View view) {
        this.view = view;
        this.observer = new SnapshotStateObserver(new ViewActionHandler(this, (byte) 0));
    }

    // The provider's dispose: stop observing and close the toolbar.
    public void dispose() {
        observer.stop();
        observer.clear();
        ActionMode mode = actionMode;
        if (mode != null) {
            mode.finish();
        }
        actionMode = null;
    }
}
