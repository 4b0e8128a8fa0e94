package unnamed;

import androidx.compose.ui.graphics.Path;

/** How an icon particle is painted: its outline (around the particle's pivot) and colour. */
public final class IconPainter {
    public final Path path;
    public final long color;

    public IconPainter(Path path, long color) {
        this.path = path;
        this.color = color;
    }
}
