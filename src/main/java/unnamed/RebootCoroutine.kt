/*
 * Runs one of two steps fixed by the chosen constructor: kind 0 shows a reboot prompt and reboots
 * when its action is taken, kind 1 wraps a pending value according to soft, passes it to context
 * if set, and clears it. Both kinds share the same untyped fields, each cast back in the step that
 * uses it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarHostState
import android.content.Context
import cam.su.kernel.R

internal class RebootCoroutine private constructor(private val kind: Byte) {
    private var soft = false
    private var owner: Any? = null
    private var subject: Any? = null
    private var context: Any? = null

    constructor(
        owner: SnackbarHostState,
        subject: UiEvent,
        context: Context,
        soft: Boolean,
    ) : this(0.toByte()) {
        this.owner = owner
        this.subject = subject
        this.context = context
        this.soft = soft
    }

    constructor(context: jc2?, subject: MutableState<zx2?>, soft: Boolean) : this(1.toByte()) {
        this.context = context
        this.subject = subject
        this.soft = soft
    }

    suspend fun execute() {
        if (kind == 0.toByte()) reboot() else clear()
    }

    private suspend fun reboot() {
        val model = owner as SnackbarHostState
        val host = subject as SnackbarEvent
        val context = context as Context
        val item = model.showSnackbar(
            host.message,
            context.getString(if (soft) R.string.reboot_soft else R.string.reboot),
        )
        // Only the action button reboots; a dismissal leaves the device alone. soft picks both the
        // button label and the reboot mode passed to the shell.
        if (item == SnackbarResult.ActionPerformed) {
            ShellRunner.rebootDevice(if (soft) "soft_reboot" else "")
        }
    }

    private suspend fun clear() {
        val userMessage = subject as MutableState<zx2?>
        val sentence = userMessage.value ?: return
        val message = if (soft) ay2(sentence) else yx2(sentence)
        context?.let { (it as jc2).a(message) }
        userMessage.value = null
    }
}
