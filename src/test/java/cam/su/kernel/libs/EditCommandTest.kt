package cam.su.kernel.libs

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DeleteSurroundingTextInCodePointsCommand

// DeleteSurroundingTextInCodePointsCommand through Compose's EditProcessor: a surrogate pair is one code point.
class EditCommandTest {
    private fun delete(text: String, cursor: Int, before: Int, after: Int): TextFieldValue {
        val processor = EditProcessor()
        processor.reset(TextFieldValue(text, TextRange(cursor)), null)
        return processor.apply(listOf(DeleteSurroundingTextInCodePointsCommand(before, after)))
    }

    @Test
    fun deletesCodePointsAroundTheCursorAndStopsAtTheEnds() {
        // "a😀b|😀c": two code points before ("😀b", three chars), one after ("😀").
        val value = delete("a\uD83D\uDE00b\uD83D\uDE00c", 4, 2, 1)
        assertEquals("ac", value.text)
        assertEquals(TextRange(1), value.selection)
        assertEquals("", delete("\uD83D\uDE00x", 2, 5, 5).text)
    }
}
