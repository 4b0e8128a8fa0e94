/*
 * Performs a module operation picked by kind (restore, enable or disable, undo uninstall, or
 * uninstall) on the IO dispatcher, then reports back: a success reloads the view model, and every
 * kind sends exactly one snackbar event. Uninstall also resets the UI state whatever the outcome.
 */
package unnamed

import cam.su.kernel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModuleActionCoroutine(
    private val kind: Byte,
    private val manager: ThemeViewModel,
    private val moduleInfo: UpdateRequest,
) {
    suspend fun execute() {
        val res = ContextHolder.get().resources
        when (kind) {
            0.toByte() -> {
                val success = runAction()
                // Restore reloads with ThemeViewModel.reloadDefault, while the other kinds call
                // reload(true, false).
                if (success) ThemeViewModel.reloadDefault(manager, 1)
                // Here the module name goes in as getString's format argument; the other branches
                // fetch the template and fill it with String.format.
                val message = res.getString(
                    if (success) {
                        R.string.module_restore_success
                    } else {
                        R.string.module_restore_failed
                    },
                    moduleInfo.name,
                )
                manager.events.send(SnackbarEvent(message))
            }

            1.toByte() -> {
                val success = runAction()
                if (success) {
                    manager.reload(true, false)
                    // Success tells the user a reboot is needed rather than naming the module.
                    val message = res.getString(R.string.reboot_to_apply)
                    manager.events.send(SnackbarEvent(message))
                } else {
                    // An enabled module reports a failed disable and a disabled one a failed
                    // enable, going by moduleInfo.enabled.
                    val template = if (moduleInfo.enabled) {
                        res.getString(R.string.module_failed_to_disable)
                    } else {
                        res.getString(R.string.module_failed_to_enable)
                    }
                    manager.events.send(SnackbarEvent(String.format(template, moduleInfo.name)))
                }
            }

            2.toByte() -> {
                val success = runAction()
                if (success) manager.reload(true, false)
                val template = res.getString(
                    if (success) {
                        R.string.module_undo_uninstall_success
                    } else {
                        R.string.module_undo_uninstall_failed
                    },
                )
                manager.events.send(SnackbarEvent(String.format(template, moduleInfo.name)))
            }

            else -> {
                val success = runAction()
                if (success) manager.reload(true, false)
                // This reset runs after any reload and regardless of success, so the UI state is
                // cleared even when uninstall fails.
                val uiState = manager.uiState
                // Retry until the state swap succeeds against the value just read.
                while (true) {
                    val current = uiState.value
                    // copyWithDefaults builds the new state from current; the cast assumes the
                    // flow always holds a ModuleUiState.
                    if (uiState.compareAndSet(
                            current,
                            ModuleUiState.copyWithDefaults(
                                current as ModuleUiState,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                false,
                                null,
                                4095,
                            ),
                        )
                    ) {
                        break
                    }
                }
                val template = res.getString(
                    if (success) {
                        R.string.module_uninstall_success
                    } else {
                        R.string.module_uninstall_failed
                    },
                )
                manager.events.send(SnackbarEvent(String.format(template, moduleInfo.name)))
            }
        }
    }

    /**
     * withContext runs the continuation, which carries moduleInfo and kind, on the IO dispatcher;
     * its result is cast to Boolean and every branch waits on it before touching state.
     */
    private suspend fun runAction(): Boolean = withContext(
        Dispatchers.IO,
        ModuleActionContinuation(moduleInfo, null, kind),
    ) as Boolean
}
