// Stand-in: a Placeable as OffsetAnimation (a placeWithLayer inlined) places it: placeAtPacked is placeAt (protected and
// name-mangled in the library) at a packed IntOffset; realPositionOffset is the offset from its apparent to its real position, which
// the library keeps behind a protected getter, so the measuring subclass keeps it here.
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

abstract class PackedPlaceable : Placeable() {
    @JvmField var realPositionOffset: Long = 0L

    fun placeAtPacked(position: Long, zIndex: Float, layerBlock: Function1<GraphicsLayerScope, Unit>?) {
        placeAt(IntOffset((position shr 32).toInt(), position.toInt()), zIndex, layerBlock)
    }
}
