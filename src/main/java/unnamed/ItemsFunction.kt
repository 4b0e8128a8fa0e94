package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Composable blocks of the page scaffold (merged; kind 1: the page's items, one composable block each, in a
 * list that scrolls with brushState and hands its scrolling on to the scaffold's title bar).
 * layoutHolder, theme and showIcon belong to the pages' features and are kept for them.
 */
class ItemsFunction(
    @JvmField val kind: Byte, @JvmField val layoutHolder: Function0<*>, @JvmField val items: List<*>,
    @JvmField val brushState: LazyListState, @JvmField val theme: CoroutineScope, @JvmField val showIcon: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, c: Any?, flags: Any?): Any? {
        val composer = c as Composer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
            val contentPadding = padding as PaddingValues
            runComposable(composer) {
                LazyColumn(Modifier.fillMaxSize(), state = brushState, contentPadding = contentPadding) {
                    items(items.size) { index ->
                        @Suppress("UNCHECKED_CAST")
                        (realComposable<@Composable () -> Unit>(items[index]))()
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
