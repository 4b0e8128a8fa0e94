// Stand-in: the component SurfaceContentLambda is the box content of, whose code is not in the tree (and which nothing in
// the tree calls): its render and its style types, of which only the fill's brush (FillStyle) can be told. It fills
// the box with that brush at the given progress as alpha.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope

class ShapeStyle

class BorderStyle

class InteractionSpec

class AnimatableColor

interface EffectFunction

// The effect the content remembers over its animation (kind 0 of a merged class; no other kind is built).
class AnimationEffect(@JvmField val animation: AnimatableColor, @Suppress("UNUSED_PARAMETER") kind: Byte) : EffectFunction

object SurfaceContent {
    @JvmStatic
    fun render(
        shape: ShapeStyle, border: BorderStyle, scope: BoxScope, fill: FillStyle, interaction: InteractionSpec, progress: Float,
        effect: EffectFunction, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        with(scope) { Box(androidx.compose.ui.Modifier.matchParentSize().background(fill.brush, alpha = progress)) }
    }
}
