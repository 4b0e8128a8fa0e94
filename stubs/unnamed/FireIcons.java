// Adapter: the material Rounded icons the tree builds inline and caches here (the icons library's own cache fields), plus two it takes ready-made.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.DeleteSweepKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class FireIcons {
    // Null until AppCacheSection first builds the icon.
    public static ImageVector saveAlt;
    public static ImageVector cleaningServices;
    public static ImageVector localFireDepartment;
    public static ImageVector acUnit;

    private FireIcons() {
    }

    // The clear-data row: Rounded.DeleteSweep.
    public static ImageVector getClearDataIcon() {
        return DeleteSweepKt.getDeleteSweep(Icons.Rounded.INSTANCE);
    }

    // The uninstall row: Rounded.Delete.
    public static ImageVector getDeleteIcon() {
        return DeleteKt.getDelete(Icons.Rounded.INSTANCE);
    }
}
