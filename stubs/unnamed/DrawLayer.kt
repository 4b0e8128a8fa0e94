// Adapter: a Compose graphics layer (androidx.compose.ui.graphics.layer.GraphicsLayer) as ClippedShapeNode and the arena
// (its backdrop, recorded and drawn on a DrawScopeCanvas) drive it,
// the graphics context a node gets its layers from (NodeOwners), the layer draws (LayerDrawing) and the blur effect
// (BlurRenderEffect = BlurEffect). LayerImpl is a stand-in for the layer's private implementation, whose blend mode the
// node sets through its paint: updateLayerType hands the mode on to the layer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.unit.IntSize

class DrawLayer(@JvmField val layer: GraphicsLayer) {
    @JvmField val impl = LayerImpl(layer)

    // 0 Auto, 1 Offscreen, 2 ModulateAlpha.
    fun setCompositingStrategy(strategy: Int) {
        layer.compositingStrategy = CompositingStrategy(strategy)
    }

    fun setAlpha(alpha: Float) {
        layer.alpha = alpha
    }

    fun setRenderEffect(effect: BlurRenderEffect?) {
        layer.renderEffect = effect?.toEffect()
    }

    // The arena's backdrop (CacheScope's LayerFactory makes it), recorded once a frame and drawn wherever it shows.
    companion object {
        /** Records what painter draws (given the canvas) into the layer, at the canvas's size. */
        @JvmStatic fun record(canvas: DrawScopeCanvas, target: DrawLayer, painter: Function1<Any?, Any?>) {
            val s = canvas.scope
            target.layer.record(s, s.layoutDirection, IntSize(s.size.width.toInt(), s.size.height.toInt())) {
                painter.invoke(DrawScopeCanvas(this))
            }
        }

        /** drawLayer(layer). */
        @JvmStatic fun draw(canvas: DrawScopeCanvas, target: DrawLayer) {
            canvas.scope.drawLayer(target.layer)
        }
    }
}

class LayerImpl(private val layer: GraphicsLayer) {
    // The blend mode's value (3 = SrcOver, the default).
    @JvmField var renderMode: Int = layer.blendMode.value
    @JvmField var paint: android.graphics.Paint? = null

    fun updateLayerType() {
        layer.blendMode = BlendMode(renderMode)
    }
}

// A blur of the two radii with the tile mode's value (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal).
class BlurRenderEffect(@JvmField val tileMode: Int, @JvmField val radiusX: Float, @JvmField val radiusY: Float) {
    fun toEffect(): BlurEffect = BlurEffect(radiusX, radiusY, TileMode(tileMode))
}

object NodeOwners {
    @JvmStatic fun requireOwner(node: DelegatableNode): LayerOwner = LayerOwner(node.requireGraphicsContext())
}

class LayerOwner(private val context: GraphicsContext) {
    fun createLayer(): DrawLayer = DrawLayer(context.createGraphicsLayer())

    fun releaseLayer(layer: DrawLayer) = context.releaseGraphicsLayer(layer.layer)
}

object LayerDrawing {
    /** Records the block into the layer at the scope's size. */
    @JvmStatic fun recordLayer(scope: NodeDrawScope, layer: DrawLayer, block: ShadowDrawBlock) =
        with(scope.scope) { layer.layer.record { block.invoke(this) } }

    @JvmStatic fun drawLayer(scope: NodeDrawScope, layer: DrawLayer) = scope.scope.drawLayer(layer.layer)
}

object CommonUtils {
    /** The platform blend mode of a Compose blend mode's value. */
    @JvmStatic fun toBlendMode(mode: Int): android.graphics.BlendMode = BlendMode(mode).toAndroidBlendMode()
}
