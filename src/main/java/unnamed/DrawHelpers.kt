package unnamed

import androidx.compose.ui.graphics.Color

/** Drawing helpers of the scenes. */
object DrawHelpers {
    // Fills the painter's outline in its colour with the canvas's current transform.
    @JvmStatic
    fun drawShape(canvas: Canvas3, painter: IconPainter) {
        canvas.scope.drawPath(painter.path, Color(painter.color.toULong()))
    }
}
