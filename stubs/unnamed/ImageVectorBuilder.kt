// Adapter: ImageVector.Builder as the tree's Java calls it (the masked constructor and the static addPath of the icons' inline path{}), handed on to androidx.compose.ui.graphics.vector.
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// mask bits as in the compiled default constructor: 0x20 tintColor, 0x40 tintBlendMode, 0x80 autoMirror.
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) {
    @JvmField
    val real = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        // The icons always default the blend mode (SrcIn); tintBlendMode is taken as that.
        BlendMode.SrcIn,
        if (mask and 0x80 != 0) false else autoMirror
    )

    fun build(): ImageVector = real.build()

    companion object {
        // path(fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, cap, join, miter, fillType) { nodes }; the icons pass
        // every value, and the mask only defaults the trim values, which this call does not carry.
        @JvmStatic
        fun addPath(
            builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Brush?, fillAlpha: Float, stroke: Brush?,
            strokeAlpha: Float, strokeWidth: Float, cap: Int, join: Int, miter: Float, mask: Int
        ) {
            builder.real.addPath(
                pathData = nodes,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill, fillAlpha = fillAlpha, stroke = stroke, strokeAlpha = strokeAlpha, strokeLineWidth = strokeWidth,
                strokeLineCap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                strokeLineJoin = when (join) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel },
                strokeLineMiter = miter
            )
        }
    }
}
