// Adapter: Compose's CacheDrawScope (the receiver of Modifier.drawWithCache) as the arena's draw-cache body
// (ActionDispatcher3's default kind) reads it: its density, its size (size.packed()), its graphics context
// (layerFactory.graphicsContext().createLayer() makes a graphics layer) and onDrawBehind. It is the Density the texts are laid out with.
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

class CacheScope(@JvmField val scope: CacheDrawScope) : Density by scope {
    /** The size being drawn, packed. */
    @JvmField val size = SizeSource(scope)

    @JvmField val layerFactory = LayerFactory(scope)

    /** onDrawBehind(block): the block gets the DrawScope. */
    @Suppress("UNCHECKED_CAST")
    fun onDrawBehind(block: Function1<*, *>): DrawResult = scope.onDrawBehind { (block as Function1<DrawScope, Any?>).invoke(this) }
}

class SizeSource(private val scope: CacheDrawScope) {
    fun packed(): Long = scope.size.packedValue
}

/** The graphics context of a draw cache (graphicsContext()) and a new graphics layer from it (createLayer()). */
class LayerFactory(private val scope: CacheDrawScope) {
    fun graphicsContext(): LayerFactory = this

    fun createLayer(): DrawLayer = DrawLayer(scope.obtainGraphicsLayer())
}
