package cam.su.kernel.libs

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.SetComposingRegionCommand

// SetComposingRegionCommand through Compose's EditProcessor: ends clamped and ordered, an empty range clears.
class SetComposingRegionCommandTest {
    @Test
    fun setsTheOrderedClampedRegionAndClearsOnAnEmptyOne() {
        val processor = EditProcessor()
        processor.reset(TextFieldValue("a\uD83D\uDE00b", TextRange(0)), null)
        assertEquals(TextRange(1, 4), processor.apply(listOf(SetComposingRegionCommand(9, 1))).composition)
        // The region over the surrogate pair holds the whole code point.
        val value = processor.apply(listOf(SetComposingRegionCommand(3, 1)))
        assertEquals("\uD83D\uDE00", value.text.substring(value.composition!!.start, value.composition!!.end))
        assertNull(processor.apply(listOf(SetComposingRegionCommand(2, 2))).composition)
    }
}
