// Adapter: foundation's state-based text field (TransformedTextFieldState, internal there) as SelectionController (the
// library's selection movement context, inlined in the first commit) reads it: its visual text as a value with the
// selection as a field (TextValue), its wedge affinity as a state, and the movement helpers whose names Java cannot
// call (TextRange's and CursorAndWedgeAffinity's getters are mangled).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.WedgeAffinity
import androidx.compose.foundation.text.input.internal.selection.CursorAndWedgeAffinity
import androidx.compose.foundation.text.input.internal.selection.calculateNextCursorPositionAndWedgeAffinity
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange

class TextFieldState(@JvmField val real: TransformedTextFieldState) {
    @JvmField val stateFlow: State<SelectionWedgeAffinity> = object : State<SelectionWedgeAffinity> {
        override val value: SelectionWedgeAffinity get() = real.selectionWedgeAffinity
    }

    fun currentState() = TextValue(real.visualText, TextRangeUnpacker.pack(real.visualText.selection))

    // Deletes the selected text. The flag belongs to the newer library the first commit was built against; 1.10's
    // deletion takes none.
    fun setOverwrite(@Suppress("UNUSED_PARAMETER") flag: Boolean) = real.deleteSelectedText()

    companion object {
        // replaceText with its defaults mask as compiled: the first flag restarts the input method when the text
        // changes; the second is the newer library's, which 1.10 does not take.
        @JvmStatic
        fun replaceText(
            state: TextFieldState, text: CharSequence, range: Long, restartIme: Boolean, @Suppress("UNUSED_PARAMETER") flag: Boolean,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = state.real.replaceText(text, TextRangeUnpacker.unpack(range), restartImeIfContentChanges = restartIme)

        // The cursor offset the field's output transformation allows for a move from cursor to proposed, with its
        // wedge affinity (CursorAndWedgeAffinity, packed).
        @JvmStatic
        fun adjust(proposed: Int, cursor: Int, state: TextFieldState): Long =
            calculateNextCursorPositionAndWedgeAffinity(proposed, cursor, state.real).value
    }
}

/** The field's text and selection (a TextRange packed as start << 32 | end). */
class TextValue(@JvmField val text: CharSequence, @JvmField val selection: Long)

object TextRangeUnpacker {
    /** TextRange.Zero. */
    @JvmField val EMPTY: Int = 0

    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic fun end(range: Long): Int = range.toInt()

    @JvmStatic fun isReversed(range: Long): Boolean = start(range) > end(range)

    @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))

    @JvmStatic fun max(range: Long): Int = maxOf(start(range), end(range))

    /** TextRange(start, end), packed. */
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    fun pack(range: TextRange) = pack(range.start, range.end)

    fun unpack(range: Long) = TextRange((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun isCollapsed(range: Long) = unpack(range).collapsed

    @JvmStatic
    fun getMin(range: Long) = unpack(range).min

    @JvmStatic
    fun getMax(range: Long) = unpack(range).max

    // The wedge affinity of a packed CursorAndWedgeAffinity (null when the move leaves it as it is).
    @JvmStatic
    fun wedgeAffinity(cursorAndAffinity: Long): WedgeAffinity? = CursorAndWedgeAffinity(cursorAndAffinity).wedgeAffinity
}
