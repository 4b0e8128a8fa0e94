// Stand-in: the clickable node's cancellation of one press (SettingsAction tag 1; kind 0 a key press, 1 the pending one).
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TaskAction(
    private val node: ClickableNode, private val press: PressInteraction.Press, unused: Continuation<*>?, @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.activeJob?.emit(PressInteraction.Cancel(press))
    }
}
