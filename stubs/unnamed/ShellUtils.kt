// Stand-in: the composable ComposableInvoker restarts, a scaffold of the app's UI kit with six slots, a colour and
// window insets, whose code is not in the tree (and which nothing in the tree calls): its slots and then its content,
// one under another, on the colour inside the insets. With the remembered state of ButtonContent's button (ButtonKit).
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ShellUtils {
    @JvmStatic
    fun compose(
        modifier: Modifier, first: Function2<*, *, *>, second: Function2<*, *, *>, third: Function2<*, *, *>, firstMode: Int,
        fourth: Function2<*, *, *>, secondMode: Int, fifth: Function2<*, *, *>, sixth: Function2<*, *, *>, color: Long,
        insets: WindowInsets, content: KeyedComposable, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        Column(modifier.background(Color(color.toULong())).windowInsetsPadding(insets)) {
            for (slot in listOf(first, second, third, fourth, fifth, sixth, content)) realComposable<@Composable () -> Unit>(slot)()
        }
    }

    @JvmStatic
    fun rememberState(composer: Composer): ButtonState {
        var state: ButtonState? = null
        runComposable(composer) { state = remember { ButtonState() } }
        return state!!
    }
}
