package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The root work of a module action (ModuleActionCoroutine runs it on the IO dispatcher): the daemon's
 * `module restore|enable|disable|undo-uninstall|uninstall ID`, by the same kinds. true when the daemon did it.
 * completion is the compiled suspend lambda's continuation slot; the callers pass null.
 */
internal class ModuleActionContinuation(
    private val module: UpdateRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        val verb = when (kind) {
            0.toByte() -> "restore"
            // enabled is the state before the toggle.
            1.toByte() -> if (module.enabled) "disable" else "enable"
            2.toByte() -> "undo-uninstall"
            else -> "uninstall"
        }
        return ShellRunner.run(ShellRunner.DAEMON + " module " + verb + " " + module.id).code == 0
    }
}
