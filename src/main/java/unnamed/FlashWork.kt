package unnamed

import android.os.Handler
import cam.su.kernel.R
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The flash screen's work (DeepLinkHandler label 0 runs it on IO): installs each module zip of the target through
 * the root daemon. Each line the installer prints goes to output and, through the main-thread handler, to
 * onLine (stdout) or onErrorLine (stderr); at the end text holds the result, which onFinished gets.
 */
class FlashWork(
    private val target: FlashTarget,
    private val text: Ref.ObjectRef<String>,
    private val handler: Handler,
    private val output: StringBuilder,
    private val onLine: (String) -> Unit,
    private val onErrorLine: (String) -> Unit,
    private val onFinished: (String) -> Unit,
    completion: Continuation<*>?,
    label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = ContextHolder.appContext()
        var ok = true
        when (target) {
            is FlashModules -> for (uri in target.uris) {
                // The root shell cannot read the app's content URIs: the zip goes to the cache first.
                val zip = File(context.cacheDir, "flash.zip")
                val copied = try {
                    context.contentResolver.openInputStream(uri)?.use { input -> zip.outputStream().use { input.copyTo(it) } } != null
                } catch (e: IOException) {
                    false
                }
                if (!copied) {
                    line(onErrorLine, "! $uri cannot be read")
                    ok = false
                    continue
                }
                val outcome = ShellRunner.installModule(zip.path, { line(onLine, it) }, { line(onErrorLine, it) })
                ok = ok && outcome.code == 0
                zip.delete()
            }
        }
        text.element = context.getString(if (ok) R.string.flash_success else R.string.flash_failed)
        val result = text.element
        handler.post { onFinished(result) }
    }

    private fun line(listener: (String) -> Unit, line: String) {
        synchronized(output) { output.append(line).append('\n') }
        handler.post { listener(line) }
    }
}
