/*
 * Draws the page scaffold's footer note as a composable lambda. When the composer lets the group
 * run and footer.text is not null, the note is drawn as centred small text in the surface-variant
 * colour. It spans the full width, with 24 dp padding at the sides and 8 dp above and below.
 * invoke reads neither header nor kind.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Composable blocks of the page scaffold (merged; kind 0: the footer's note, nothing when it has none). */
class FooterFunction(@JvmField val footer: Footer, @JvmField val header: Header, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as Composer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val text = footer.text
            // A null note leaves the slot empty, so a page without a footer adds no space.
            if (text != null) {
                runComposable(composer) {
                    Text(
                        text, Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        } else {
            // Taken when shouldExecute returns false, leaving the earlier footer in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
