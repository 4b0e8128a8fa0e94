// Adapter: foundation's text-selection offset provider (androidx.compose.foundation.text.selection.OffsetProvider,
// internal to the library, whose member Java cannot implement) as KeyedValueWrapper implements it: the offset packed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.Offset

interface PackedValueSource : OffsetProvider {
    fun getPackedValue(): Long

    override fun provide(): Offset = Offset(getPackedValue())
}
