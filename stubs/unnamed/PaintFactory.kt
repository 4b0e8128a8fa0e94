// Adapter: a Compose Paint (androidx.compose.ui.graphics.Paint) with its colour set as a packed long, which Java
// cannot do.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

class PaintHolder(@JvmField val paint: Paint) {
    fun setColor(color: Long) {
        paint.color = Color(color.toULong())
    }
}

object PaintFactory {
    @JvmStatic fun create(): PaintHolder = PaintHolder(Paint())
}
