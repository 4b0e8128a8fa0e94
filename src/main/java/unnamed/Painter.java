package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** What a draw cache is built for: the size (packed Size), density and layout direction. */
public interface Painter {
    long drawSize();

    Density density();

    LayoutDirection getLayoutDirection();
}
