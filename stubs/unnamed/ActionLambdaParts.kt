// Stand-in: the pieces of ActionLambda's kinds 1 and 2 whose code is not in the tree (nothing in the tree builds either
// kind). Kind 1's lazy-list item content with its source and config, which carry nothing the tree reads, so it shows
// nothing; kind 2's draw-with-cache drawing (ParticleModifier, drawn through Closure kind 1): the first lambda's fraction
// of a line across the middle, in the colour the second lambda gives, stroked through the cached path.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ContentSource

class ContentConfig

@Suppress("UNUSED_PARAMETER")
class ListItemContent(data: ContentSource, content: ContentConfig, showToolbar: Boolean, maxWidth: Float) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {}
}

class ParticleModifier(
    @JvmField val fraction: Function0<*>, @JvmField val strokeWidth: Float, @JvmField val path: PathBuilder,
    @JvmField val roundEnds: Boolean, @JvmField val color: Function0<*>,
) {
    fun draw(scope: DrawScope) = with(scope) {
        path.reset()
        path.moveTo(0f, size.height / 2)
        path.lineTo(size.width * (fraction() as Number).toFloat(), size.height / 2)
        drawPath(path.composePath, color() as Color, style = Stroke(strokeWidth, cap = if (roundEnds) StrokeCap.Round else StrokeCap.Butt))
    }
}

class Closure(@JvmField val target: ParticleModifier, @Suppress("UNUSED_PARAMETER") kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = target.draw(scope)
}
