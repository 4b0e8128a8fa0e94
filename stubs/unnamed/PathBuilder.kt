// Adapter: the Compose AndroidPath (androidx.compose.ui.graphics.Path over an android.graphics.Path) with the fields
// and spellings the app uses.
package unnamed

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

class PathBuilder private constructor(
    @JvmField val path: android.graphics.Path,
    /** The real Compose path over the same android path: hand this one to Compose (it wants an AndroidPath). */
    @JvmField val composePath: AndroidPath,
) : Path by composePath {

    @JvmOverloads constructor(path: android.graphics.Path = android.graphics.Path()) : this(path, AndroidPath(path))

    /** The android path under another name (AndroidPath.internalPath). */
    @JvmField val internalPath: android.graphics.Path = path

    // AndroidPath's reusable RectF for addRect/addOval; the callers fetch, fill and use it under either name.
    @JvmField var rect: RectF? = null
    @JvmField var rectF: RectF? = null

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = quadraticTo(x1, y1, x2, y2)

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)

    fun closePath() = close()

    /** fillType = PathFillType(type): 0 NonZero, 1 EvenOdd. */
    fun setFillType(type: Int) {
        fillType = if (type == 1) PathFillType.EvenOdd else PathFillType.NonZero
    }

    override fun toString(): String = "PathBuilder($path)"

    companion object {
        /** Path.addPath(source). */
        @JvmStatic fun appendPath(target: PathBuilder, source: PathBuilder) = target.addPath(source.composePath)

        @JvmStatic fun addPath(target: PathBuilder, source: Path) =
            target.addPath(if (source is PathBuilder) source.composePath else source)

        @JvmStatic fun addRect(target: PathBuilder, rect: Rect) = target.addRect(rect)

        @JvmStatic fun addOval(target: PathBuilder, rect: Rect) = target.addOval(rect)

        /** The oval inside the given bounds (Path.addOval). */
        @JvmStatic fun addShape(target: PathBuilder, rect: Rect) = target.addOval(rect)

        @JvmStatic fun addOval(target: PathBuilder, rect: BoundsRect) = target.addOval(rect.toRect())

        @JvmStatic fun addShape(target: PathBuilder, rect: BoundsRect) = target.addOval(rect.toRect())

        @JvmStatic fun addRoundRect(target: PathBuilder, roundRect: RoundRect) = target.addRoundRect(roundRect)
    }
}
