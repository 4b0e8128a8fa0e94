package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home page's status. On creation it loads the changelog's new entries (ChangelogLoadRoutine variant 0, once
 * per view model) and refreshes the status from the root daemon (variant 1), both off the main thread.
 */
class KernelStatusViewModel : ViewModel() {
    @JvmField val settings = PrefsProvider()

    // Set by the changelog loader before it reads, so it runs at most once.
    @JvmField var started = false

    // Holds a KernelStatus; typed Any? because the compiled Java reads it raw (ChangelogLoadRoutine's
    // compare-and-set loop passes the value it read back as an Object).
    @JvmField val _status = MutableStateFlow<Any?>(KernelStatus())

    @Suppress("UNCHECKED_CAST")
    val status: StateFlow<KernelStatus> = _status.asStateFlow() as StateFlow<KernelStatus>

    init {
        viewModelScope.launch(Dispatchers.IO, block = routine(0))
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val refreshed = withContext(Dispatchers.IO, routine<KernelStatus>(1))
            // The changelog loader may have published its entries meanwhile: they stay.
            _status.update { refreshed.copy(newVersions = (it as KernelStatus).newVersions) }
        }
    }

    /**
     * The daemon's side of the status (blocking: one root shell). The daemon is ready when its tool answers through
     * the root shell. It runs its boot guard at every boot, so a ready daemon has checked it (a guess: the tree
     * gives no other source for that flag).
     */
    fun collectStatus(): KernelStatus {
        val ready = ShellRunner.run(ShellRunner.DAEMON + " module list").code == 0
        return (_status.value as KernelStatus).copy(daemonReady = ready, bootGuardChecked = ready)
    }

    // The first-commit routine is a Java SuspendLambda; as a suspend block it runs through create/invokeSuspend.
    @Suppress("UNCHECKED_CAST")
    private fun <T> routine(variant: Int) = ChangelogLoadRoutine(this, null, variant.toByte()) as suspend CoroutineScope.() -> T
}
