// Stand-in: a Placeable as OffsetAnimation (a placeWithLayer inlined) places it: u0 is placeAt (protected and
// name-mangled in the library) at a packed IntOffset; n is the offset from its apparent to its real position, which
// the library keeps behind a protected getter, so the measuring subclass keeps it here.
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

abstract class iu2 : Placeable() {
    @JvmField var n: Long = 0L

    fun u0(position: Long, zIndex: Float, layerBlock: Function1<GraphicsLayerScope, Unit>?) {
        placeAt(IntOffset((position shr 32).toInt(), position.toInt()), zIndex, layerBlock)
    }
}
