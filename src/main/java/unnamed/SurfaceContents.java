package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.MoreVertKt;
import androidx.compose.material.icons.rounded.StorefrontKt;

/** Icon contents of droplet buttons that sit in toolbars. */
public final class SurfaceContents {
    public static final KeyedComposable toolbarContent = new KeyedComposable(-2091440226, false, new DropletIcon(MoreVertKt.getMoreVert(Icons.Rounded.INSTANCE), null));

    // The Modules page's droplet button that opens the module repository.
    public static final KeyedComposable repoContent = new KeyedComposable(1794311547, false, new DropletIcon(StorefrontKt.getStorefront(Icons.Rounded.INSTANCE), null));

    private SurfaceContents() {
    }
}
