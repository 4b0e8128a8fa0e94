package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Highlight brushes for a size and a press position. Kind 5: a droplet's soft light under the finger. */
class GradientCallback(@JvmField val kind: Byte) : (Size, Offset) -> Brush {
    override fun invoke(size: Size, position: Offset): Brush =
        Brush.radialGradient(listOf(Color.White.copy(alpha = 0.35f), Color.Transparent), position, size.minDimension / 2f)
}
