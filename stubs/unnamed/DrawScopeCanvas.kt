// Adapter: the Compose DrawScope the app draws on, with the drawing calls as the app writes them (the $default forms:
// scope first, colours, offsets and sizes as packed longs, a mask of the arguments left at their defaults), handed on
// to androidx.compose.ui.graphics.drawscope.DrawScope.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Color as ComposeColor

class DrawScopeCanvas(@JvmField val scope: DrawScope) : androidx.compose.ui.unit.Density by scope {

    fun getSize(): Long = scope.size.packedValue

    fun size(): Long = getSize()

    fun getCenter(): Long = scope.center.packedValue

    fun getLayoutDirection(): LayoutDirection = scope.layoutDirection

    /** Dp to px (Density.toPx). */
    fun toPx(dp: Float): Float = with(scope) { androidx.compose.ui.unit.Dp(dp).toPx() }

    fun getDrawContext(): RenderContext = RenderContext(scope.drawContext)

    // The draw context under the names the callers use.
    fun drawContext(): RenderContext = getDrawContext()

    fun getRenderContext(): RenderContext = getDrawContext()

    fun renderContext(): RenderContext = getDrawContext()

    fun getDrawState(): RenderContext = getDrawContext()

    fun drawState(): RenderContext = getDrawContext()

    /** drawOval(brush, topLeft, size, style) with the other arguments at their defaults. */
    @JvmOverloads
    fun drawOval(brush: Brush, topLeft: Long, size: Long, style: DrawStyle = Fill) = scope.drawOval(brush, Offset(topLeft), Size(size), style = style)

    fun fillOval(brush: Brush, topLeft: Long, size: Long) = drawOval(brush, topLeft, size)

    companion object {
        /** The DrawScopeCanvas for a draw lambda's receiver: a DrawScopeCanvas as it is, a real DrawScope wrapped. */
        @JvmStatic fun of(scope: Any): DrawScopeCanvas = scope as? DrawScopeCanvas ?: DrawScopeCanvas(scope as DrawScope)

        private fun color(value: Long) = ComposeColor(value.toULong())

        private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

        private fun style(mask: Int, bit: Int, style: ParticleParams?): DrawStyle =
            if (set(mask, bit)) Fill else style?.stroke ?: Fill

        private fun alpha(mask: Int, bit: Int, alpha: Float) = if (set(mask, bit)) 1.0f else alpha

        /** BlendMode(value), in the order of BlendMode's constants. */
        @JvmStatic fun blendMode(value: Int): BlendMode = when (value) {
            // Value 3 has no branch of its own and reaches SrcOver through else, which matches
            // BlendMode's own SrcOver. Any number outside 0 to 28 also becomes SrcOver here,
            // whereas BlendMode itself would keep the raw number.
            0 -> BlendMode.Clear
            1 -> BlendMode.Src
            2 -> BlendMode.Dst
            4 -> BlendMode.DstOver
            5 -> BlendMode.SrcIn
            6 -> BlendMode.DstIn
            7 -> BlendMode.SrcOut
            8 -> BlendMode.DstOut
            9 -> BlendMode.SrcAtop
            10 -> BlendMode.DstAtop
            11 -> BlendMode.Xor
            12 -> BlendMode.Plus
            13 -> BlendMode.Modulate
            14 -> BlendMode.Screen
            15 -> BlendMode.Overlay
            16 -> BlendMode.Darken
            17 -> BlendMode.Lighten
            18 -> BlendMode.ColorDodge
            19 -> BlendMode.ColorBurn
            20 -> BlendMode.Hardlight
            21 -> BlendMode.Softlight
            22 -> BlendMode.Difference
            23 -> BlendMode.Exclusion
            24 -> BlendMode.Multiply
            25 -> BlendMode.Hue
            26 -> BlendMode.Saturation
            27 -> BlendMode.Color
            28 -> BlendMode.Luminosity
            else -> BlendMode.SrcOver
        }

        private fun blend(mask: Int, bit: Int, value: Int) = if (set(mask, bit)) DrawScope.DefaultBlendMode else blendMode(value)

        // The rectangle defaults of DrawScope: topLeft Offset.Zero, size the rest of the scope.
        private fun topLeft(mask: Int, bit: Int, topLeft: Long) = if (set(mask, bit)) Offset.Zero else Offset(topLeft)

        private fun DrawScope.rest(mask: Int, bit: Int, topLeft: Offset, size: Long) =
            if (set(mask, bit)) Size(this.size.width - topLeft.x, this.size.height - topLeft.y) else Size(size)

        /** drawCircle(color, radius, center, alpha, style); masks 1 color .. 16 style. */
        @JvmStatic fun drawCircle(canvas: DrawScopeCanvas, color: Long, radius: Float, center: Long, alpha: Float, style: ParticleParams?, mask: Int) {
            val s = canvas.scope
            s.drawCircle(
                color(color),
                if (set(mask, 1)) s.size.minDimension / 2.0f else radius,
                if (set(mask, 2)) s.center else Offset(center),
                alpha(mask, 3, alpha),
                style(mask, 4, style),
            )
        }

        @JvmStatic fun drawCircleColor(canvas: DrawScopeCanvas, color: Long, radius: Float, center: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawCircle(canvas, color, radius, center, alpha, style, mask)

        @JvmStatic fun drawDisc(canvas: DrawScopeCanvas, color: Long, radius: Float, center: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawCircle(canvas, color, radius, center, alpha, style, mask)

        /** drawCircle(brush, radius, center, alpha, style). */
        @JvmStatic fun drawCircle(canvas: DrawScopeCanvas, brush: Brush, radius: Float, center: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawCircleBrush(canvas, brush, radius, center, alpha, style, mask)

        @JvmStatic fun drawCircleBrush(canvas: DrawScopeCanvas, brush: Brush, radius: Float, center: Long, alpha: Float, style: ParticleParams?, mask: Int) {
            val s = canvas.scope
            s.drawCircle(
                brush,
                if (set(mask, 1)) s.size.minDimension / 2.0f else radius,
                if (set(mask, 2)) s.center else Offset(center),
                alpha(mask, 3, alpha),
                style(mask, 4, style),
            )
        }

        @JvmStatic fun drawBrushCircle(canvas: DrawScopeCanvas, brush: Brush, radius: Float, center: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawCircleBrush(canvas, brush, radius, center, alpha, style, mask)

        /**
         * drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha); masks 8 strokeWidth, 16 cap, 64 alpha. The
         * app's calls no longer carry the cap they passed (mask bit 16 clear): those lines are drawn with round caps.
         */
        @JvmStatic fun drawLine(canvas: DrawScopeCanvas, color: Long, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) {
            canvas.scope.drawLine(
                color(color),
                Offset(start),
                Offset(end),
                if (set(mask, 3)) Stroke.HairlineWidth else strokeWidth,
                if (set(mask, 4)) Stroke.DefaultCap else StrokeCap.Round,
                null,
                alpha(mask, 6, alpha),
            )
        }

        @JvmStatic fun drawSegment(canvas: DrawScopeCanvas, color: Long, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) =
            drawLine(canvas, color, start, end, strokeWidth, alpha, mask)

        /** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode); masks 2 topLeft .. 64 blendMode. */
        @JvmStatic fun drawRect(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, blendMode: Int, mask: Int) {
            val s = canvas.scope
            val origin = topLeft(mask, 1, topLeft)
            s.drawRect(color(color), origin, s.rest(mask, 2, origin, size), alpha(mask, 3, alpha), style(mask, 4, style), null, blend(mask, 6, blendMode))
        }

        @JvmStatic fun drawRect(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawRect(canvas, color, topLeft, size, alpha, style, 0, mask or 64)

        @JvmStatic fun drawStrokePath(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, blendMode: Int, mask: Int) =
            drawRect(canvas, color, topLeft, size, alpha, style, blendMode, mask)

        /** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic fun drawRectBrush(canvas: DrawScopeCanvas, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, blendMode: Int, mask: Int) {
            val s = canvas.scope
            val origin = topLeft(mask, 1, topLeft)
            s.drawRect(brush, origin, s.rest(mask, 2, origin, size), alpha(mask, 3, alpha), style(mask, 4, style), null, blend(mask, 6, blendMode))
        }

        @JvmStatic fun drawRectWithBrush(canvas: DrawScopeCanvas, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, blendMode: Int, mask: Int) =
            drawRectBrush(canvas, brush, topLeft, size, alpha, style, blendMode, mask)

        /** drawOval(color, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic fun drawOval(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, blendMode: Int, mask: Int) {
            val s = canvas.scope
            val origin = topLeft(mask, 1, topLeft)
            s.drawOval(color(color), origin, s.rest(mask, 2, origin, size), alpha(mask, 3, alpha), style(mask, 4, style), null, blend(mask, 6, blendMode))
        }

        @JvmStatic fun drawOval(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawOval(canvas, color, topLeft, size, alpha, style, 0, mask or 64)

        @JvmStatic fun drawOvalColor(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawOval(canvas, color, topLeft, size, alpha, style, mask)

        @JvmStatic fun drawEllipse(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, blendMode: Int, mask: Int) =
            drawOval(canvas, color, topLeft, size, alpha, style, blendMode, mask)

        @JvmStatic fun drawFill(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawOval(canvas, color, topLeft, size, alpha, style, mask)

        /** drawOval(brush, topLeft, size) with the other arguments at their defaults. */
        @JvmStatic fun drawOvalBrush(canvas: DrawScopeCanvas, brush: Brush, topLeft: Long, size: Long) = canvas.drawOval(brush, topLeft, size)

        /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode); masks 2 .. 32 alpha. */
        @JvmStatic fun drawRoundRect(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: ParticleParams?, alpha: Float, mask: Int) {
            val s = canvas.scope
            val origin = topLeft(mask, 1, topLeft)
            s.drawRoundRect(
                color(color), origin, s.rest(mask, 2, origin, size),
                if (set(mask, 3)) androidx.compose.ui.geometry.CornerRadius.Zero else androidx.compose.ui.geometry.CornerRadius(cornerRadius),
                style(mask, 4, style), alpha(mask, 5, alpha),
            )
        }

        @JvmStatic fun drawRoundRectColor(canvas: DrawScopeCanvas, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: ParticleParams?, alpha: Float, mask: Int) =
            drawRoundRect(canvas, color, topLeft, size, cornerRadius, style, alpha, mask)

        /** drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style); masks 2 .. 16 alpha, 32 style; the app passes no alpha. */
        @JvmStatic fun drawRoundRectBrush(canvas: DrawScopeCanvas, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: ParticleParams?, mask: Int) {
            val s = canvas.scope
            val origin = topLeft(mask, 1, topLeft)
            s.drawRoundRect(
                brush, origin, s.rest(mask, 2, origin, size),
                if (set(mask, 3)) androidx.compose.ui.geometry.CornerRadius.Zero else androidx.compose.ui.geometry.CornerRadius(cornerRadius),
                1.0f, style(mask, 5, style),
            )
        }

        /** drawPath(path, color, alpha, style); masks 4 alpha, 8 style. */
        @JvmStatic fun drawPath(canvas: DrawScopeCanvas, path: PathBuilder, color: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            canvas.scope.drawPath(path.composePath, color(color), alpha(mask, 2, alpha), style(mask, 3, style))

        /** drawPath(path, brush, alpha, style). */
        @JvmStatic fun drawPath(canvas: DrawScopeCanvas, path: PathBuilder, brush: Brush, alpha: Float, style: ParticleParams?, mask: Int) =
            canvas.scope.drawPath(path.composePath, brush, alpha(mask, 2, alpha), style(mask, 3, style))

        @JvmStatic fun drawPathColor(canvas: DrawScopeCanvas, path: PathBuilder, color: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawPath(canvas, path, color, alpha, style, mask)

        @JvmStatic fun drawPathWithDefaults(canvas: DrawScopeCanvas, path: PathBuilder, color: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawPath(canvas, path, color, alpha, style, mask)

        @JvmStatic fun drawPathBrush(canvas: DrawScopeCanvas, path: PathBuilder, brush: Brush, alpha: Float, style: ParticleParams?, mask: Int) =
            drawPath(canvas, path, brush, alpha, style, mask)

        @JvmStatic fun drawPathWithBrush(canvas: DrawScopeCanvas, path: PathBuilder, brush: Brush, alpha: Float, style: ParticleParams?, mask: Int) =
            drawPath(canvas, path, brush, alpha, style, mask)

        @JvmStatic fun drawPathWithBrushDefaults(canvas: DrawScopeCanvas, path: PathBuilder, brush: Brush, alpha: Float, style: ParticleParams?, mask: Int) =
            drawPath(canvas, path, brush, alpha, style, mask)

        @JvmStatic fun fillPath(canvas: DrawScopeCanvas, path: PathBuilder, brush: Brush, alpha: Float, style: ParticleParams?, mask: Int) =
            drawPath(canvas, path, brush, alpha, style, mask)

        /**
         * drawText(textLayoutResult, color, topLeft, alpha, shadow, textDecoration, drawStyle, blendMode); masks 2 color,
         * 4 topLeft, 8 alpha, 64 drawStyle (the app passes no shadow, decoration or blend mode).
         */
        @JvmStatic fun drawText(canvas: DrawScopeCanvas, layout: TextLayoutResult, color: Long, topLeft: Long, alpha: Float, style: ParticleParams?, mask: Int) {
            canvas.scope.drawText(
                layout,
                if (set(mask, 1)) ComposeColor.Unspecified else color(color),
                if (set(mask, 2)) Offset.Zero else Offset(topLeft),
                if (set(mask, 3)) Float.NaN else alpha,
                drawStyle = if (set(mask, 6)) null else style?.stroke ?: Fill,
            )
        }

        @JvmStatic fun drawText(canvas: DrawScopeCanvas, text: SelectionHandleInfo, color: Long, topLeft: Long, alpha: Float, style: ParticleParams?, mask: Int) =
            drawText(canvas, text.layout, color, topLeft, alpha, style, mask)

        /** drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style); masks 16 topLeft .. 128 style. */
        @JvmStatic fun drawArc(
            canvas: DrawScopeCanvas, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean,
            topLeft: Long, size: Long, alpha: Float, style: ParticleParams?, mask: Int,
        ) {
            val s = canvas.scope
            val origin = topLeft(mask, 4, topLeft)
            s.drawArc(color(color), startAngle, sweepAngle, useCenter, origin, s.rest(mask, 5, origin, size), alpha(mask, 6, alpha), style(mask, 7, style))
        }
    }
}
