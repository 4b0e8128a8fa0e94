package cam.su.kernel.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DeepLinkHandler
import unnamed.FlashModules
import unnamed.FlashScreenDestination
import unnamed.InstallModule
import unnamed.NavigationController
import unnamed.ShellRunner
import unnamed.rememberConfirmDialog

/**
 * Hands the activity's latest intent to DeepLinkHandler's router (label 1). The router drops an intent until the
 * main screen has started, that is until the daemon said whether the device is in safe mode (asked for the first
 * intent); the latest intent is then offered again. A zip shared from outside waits in pendingModule until its dialog is confirmed.
 */
@Composable
fun IntentRouter(intent: Intent?, navigator: NavigationController) {
    val context = LocalContext.current
    var safeMode by remember { mutableStateOf<Boolean?>(null) }
    // Asked when the first intent comes: a plain start needs no answer.
    LaunchedEffect(intent != null) {
        if (intent != null && safeMode == null) safeMode = withContext(Dispatchers.IO) { ShellRunner.isSafeMode() }
    }
    val pendingModule = remember { mutableStateOf<InstallModule?>(null) }
    val confirm = rememberConfirmDialog({
        pendingModule.value?.let { navigator.navigate(FlashScreenDestination(FlashModules(listOf(it.uri)))) }
        pendingModule.value = null
    }, { pendingModule.value = null })
    LaunchedEffect(intent, safeMode) {
        if (intent != null) {
            DeepLinkHandler(safeMode != null, safeMode == true, context, context.resources, confirm, navigator, pendingModule).invoke(intent)
        }
    }
}
