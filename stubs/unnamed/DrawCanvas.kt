// Adapter: the Compose graphics Canvas of a draw context (save, restore, clipPath, saveLayer), handed on to
// androidx.compose.ui.graphics.Canvas.
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Paint

class DrawCanvas(@JvmField val canvas: Canvas) {

    fun save() = canvas.save()

    fun restore() = canvas.restore()

    // The save and restore of withTransform under the names some callers use.
    fun beginRecord() = save()

    fun endRecord() = restore()

    fun flush() = save()

    /** clipPath(path, ClipOp(op)): 0 Difference, 1 Intersect. */
    fun clipPath(path: PathBuilder, op: Int) = canvas.clipPath(path.composePath, clipOp(op))

    fun saveLayer(bounds: Rect, paint: Paint) = canvas.saveLayer(bounds, paint)

    fun saveLayer(bounds: BoundsRect, paint: Paint) = canvas.saveLayer(bounds.toRect(), paint)

    companion object {
        @JvmStatic fun clipOp(op: Int): ClipOp = if (op == 0) ClipOp.Difference else ClipOp.Intersect
    }
}
