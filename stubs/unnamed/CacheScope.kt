// Adapter: Compose's CacheDrawScope (the receiver of Modifier.drawWithCache) as the arena's draw-cache body
// (ActionDispatcher3's default kind) reads it: its density (c()), its size (j.a(), packed), its graphics context
// (l.a().c() makes a graphics layer) and onDrawBehind (b). It is the Density the texts are laid out with.
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

class CacheScope(@JvmField val scope: CacheDrawScope) : Density by scope {
    /** The size being drawn, packed. */
    @JvmField val j = SizeSource(scope)

    @JvmField val l = LayerFactory(scope)

    fun c(): Float = scope.density

    /** onDrawBehind(block): the block gets the DrawScope. */
    @Suppress("UNCHECKED_CAST")
    fun b(block: Function1<*, *>): DrawResult = scope.onDrawBehind { (block as Function1<DrawScope, Any?>).invoke(this) }
}

class SizeSource(private val scope: CacheDrawScope) {
    fun a(): Long = scope.size.packedValue
}

/** The graphics context of a draw cache (a()) and a new graphics layer from it (c()). */
class LayerFactory(private val scope: CacheDrawScope) {
    fun a(): LayerFactory = this

    fun c(): DrawLayer = DrawLayer(scope.obtainGraphicsLayer())
}
