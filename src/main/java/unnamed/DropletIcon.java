/*
 * Supplies a droplet button's content as a composable lambda: invoke either draws the stored icon
 * with its description or skips the group when the composer declines to run it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of a droplet button: one icon in the current content colour. */
public final class DropletIcon implements Function2 {
    public final ImageVector icon;
    public final String description;

    public DropletIcon(ImageVector icon, String description) {
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Integer) flags).intValue();
        // The arguments are bit 1 of the change flags and whether the low two bits differ from 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconImage.Icon(this.icon, this.description, null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
