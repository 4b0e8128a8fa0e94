// Adapter: the Compose DrawTransform of a draw context (the transform of withTransform), handed on to
// androidx.compose.ui.graphics.drawscope.DrawTransform.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

class Transform(@JvmField val transform: DrawTransform, @JvmField val context: RenderContext) {

    /** rotate(degrees, pivot); a pivot of 0 (Offset.Zero as the app passes it) still means the origin. */
    fun rotate(degrees: Float, pivot: Long) = transform.rotate(degrees, Offset(pivot))

    /** scale(scaleX, scaleY, pivot); the app passes the pivot first. */
    fun scale(pivot: Long, scaleX: Float, scaleY: Float) = transform.scale(scaleX, scaleY, Offset(pivot))

    fun translate(left: Float, top: Float) = transform.translate(left, top)

    fun inset(left: Float, top: Float, right: Float, bottom: Float) = transform.inset(left, top, right, bottom)

    /** clipPath(path, ClipOp(op)). */
    fun clipPath(path: PathBuilder, op: Int) = transform.clipPath(path.composePath, DrawCanvas.clipOp(op))

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        transform.clipRect(left, top, right, bottom, DrawCanvas.clipOp(op))
}
