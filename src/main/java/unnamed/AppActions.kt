package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app page's backup and clear-cache rows (AppCacheSection). Kind 1, backup: opens the file picker that onBackup
 * holds (the page writes the backup to the picked file); with no picker it shows the failure. Kind 0, clear cache:
 * empties the app's cache folders through the root shell, shows the message and refreshes the page.
 */
class AppActionHandler private constructor(
    private val kind: Byte, private val scope: CoroutineScope, private val navigator: NavigationController,
    private val context: Context, private val message: String, private val appInfo: AppInfo,
    private val onBackup: MutableState<Any?>?, private val onDone: Function0<*>?,
) : () -> Unit {
    constructor(
        scope: CoroutineScope, navigator: NavigationController, context: Context, message: String, appInfo: AppInfo,
        onBackup: MutableState<Any?>, kind: Byte,
    ) : this(kind, scope, navigator, context, message, appInfo, onBackup, null)

    constructor(scope: CoroutineScope, navigator: NavigationController, context: Context, message: String, onDone: Function0<*>, appInfo: AppInfo) :
        this(0, scope, navigator, context, message, appInfo, null, onDone)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind.toInt() == 1) {
            try {
                (onBackup!!.value as ActivityResultLauncher<String>).launch(appInfo.packageName + ".json")
            } catch (e: ActivityNotFoundException) {
                toast(context, message)
            }
            return
        }
        scope.launch {
            val app = appInfo
            val external = "/data/media/" + app.userId + "/Android/data/" + app.packageName
            val folders = listOf(app.dataDir + "/cache", app.dataDir + "/code_cache", app.deviceProtectedDataDir + "/cache",
                app.deviceProtectedDataDir + "/code_cache", "$external/cache")
            val cleared = withContext(Dispatchers.IO) { ShellRunner.run("rm -rf " + folders.joinToString(" ") { "$it/*" }).code == 0 }
            if (cleared) toast(context, message)
            onDone!!.invoke()
        }
    }
}

/**
 * The clear-data row: asks through the confirm dialog (title, message); on OK runs `pm clear` for the app
 * (PackageStorageCommands variant 0), shows `done` as a toast when it cleared, and refreshes the page.
 */
class ClearDataAction(
    private val frozen: Boolean, private val scope: CoroutineScope, private val onDismiss: MutableState<Any?>,
    private val dialog: ChainedContinuation, private val title: String, private val message: String,
    private val navigator: NavigationController, private val context: Context, private val done: String,
    private val packageName: String, private val onDone: Function0<*>, private val appInfo: AppInfo,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        dialog.onConfirm = {
            scope.launch {
                val cleared = withContext(Dispatchers.IO, PackageStorageCommands(appInfo, null, 0) as suspend CoroutineScope.() -> Any?)
                if (cleared == true) toast(context, done)
                onDone.invoke()
            }
        }
        dialog.onDismiss = {}
        dialog.show(title, message)
    }
}

/** The freeze row: disables the app for its user (or, frozen, enables it again) through the root shell, then refreshes the page. */
class FreezeAction(
    private val frozen: Boolean, private val appInfo: AppInfo, private val scope: CoroutineScope,
    private val onDismiss: MutableState<Any?>, private val navigator: NavigationController, private val context: Context,
    private val packageName: String, private val onDone: Function0<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            withContext(Dispatchers.IO) {
                ShellRunner.run((if (frozen) "pm enable" else "pm disable-user") + " --user " + appInfo.userId + " " + packageName)
            }
            onDone.invoke()
        }
    }
}

/** The uninstall dialog's work: a system app loses its updates (PackageStorageCommands variant 2), another app is removed. */
object AppUninstall {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(app: AppInfo): Boolean = withContext(Dispatchers.IO) {
        if (app.system) {
            (PackageStorageCommands(app, null, 2) as suspend CoroutineScope.() -> Any?).invoke(this) == true
        } else {
            ShellRunner.run("pm uninstall --user " + app.userId + " " + app.packageName).output.any { "Success" in it }
        }
    }
}

/** The backup the daemon gives for the app, written to the picked file; the failure message when there is none or it cannot be written. */
object AppBackup {
    suspend fun save(context: Context, app: AppInfo, target: Uri, failed: String) {
        val outcome = withContext(Dispatchers.IO) { ShellRunner.run(ShellRunner.DAEMON + " package backup " + app.packageName) }
        val written = outcome.code == 0 && outcome.output.isNotEmpty() && try {
            context.contentResolver.openOutputStream(target)?.use { it.write((outcome.output.joinToString("\n") + "\n").toByteArray()) } != null
        } catch (e: IOException) {
            false
        }
        if (!written) toast(context, failed)
    }
}

object SizeFormatter {
    /** A byte count for people: "0 B", "24.0 KB", "2.1 MB". */
    @JvmStatic
    fun format(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < 4) {
            value /= 1024
            unit++
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, listOf("B", "KB", "MB", "GB", "TB")[unit])
    }
}

private fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
