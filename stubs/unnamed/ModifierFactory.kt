// Adapter: the app's Modifier factories that take Dp or Role (padding, size, clickable) and PaddingValues, handed on to androidx.compose.foundation.
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// An interface, because DefaultActions (the Box scope object) implements it; Java calls the statics.
interface ModifierFactory {
    companion object {
        // mask marks the defaulted sides as the compiled call passed them; their value is 0 then.
        @JvmStatic
        fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
            modifier.padding(
                (if (mask and 1 != 0) 0f else start).dp, (if (mask and 2 != 0) 0f else top).dp,
                (if (mask and 4 != 0) 0f else end).dp, (if (mask and 8 != 0) 0f else bottom).dp
            )

        @JvmStatic
        fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
            modifier.padding((if (mask and 1 != 0) 0f else horizontal).dp, (if (mask and 2 != 0) 0f else vertical).dp)

        @JvmStatic
        fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

        @JvmStatic
        fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

        // onClickLabel is not passed (mask bit 8 in the compiled call).
        @JvmStatic
        fun clickable(
            modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
            role: SemanticRole?, onClick: Function0<Unit>, mask: Int
        ): Modifier = modifier.clickable(
            interactionSource, indication, if (mask and 4 != 0) true else enabled, null,
            if (mask and 16 != 0) null else role?.role, onClick
        )

        // PaddingValues(start, top, end, bottom) in dp.
        @JvmStatic
        fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
            PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

        @JvmStatic
        fun topPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value
    }
}

// Role for Java, which cannot build the value class: Role's own int values (0 = Button); equal like Role.
data class SemanticRole(@JvmField val value: Int) {
    val role: Role
        get() = when (value) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            7 -> Role.ValuePicker
            else -> Role.Carousel
        }
}
