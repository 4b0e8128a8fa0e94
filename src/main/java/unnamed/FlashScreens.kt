package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import cam.su.kernel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The flash screen: installs the target's modules and shows the installer's lines as they come. */
class FlashScreenDestination(private val target: FlashTarget) : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        val lines = remember { mutableStateListOf<String>() }
        var result by remember { mutableStateOf("") }
        val output = remember { StringBuilder() }
        // The flag asks for the flash; a result already there means it ran.
        LaunchedEffect(Unit) {
            DeepLinkHandler(true, result, target, output, { lines.add(it) }, { lines.add(it) }, { result = it }).invoke(null)
        }
        OutputScreen(stringResource(R.string.flash_title), lines, result)
    }
}

/** A module's action (fromLink: opened by a cam:// or ksu:// action link): runs it and shows its lines. */
class ExecuteActionScreenDestination(private val moduleId: String, private val fromLink: Boolean) : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        val lines = remember { mutableStateListOf<String>() }
        var result by remember { mutableStateOf("") }
        LaunchedEffect(moduleId) {
            val outcome = withContext(Dispatchers.IO) { ShellRunner.runModuleAction(moduleId, { lines.add(it) }, { lines.add(it) }) }
            result = ContextHolder.appContext().getString(if (outcome.code == 0) R.string.flash_success else R.string.flash_failed)
        }
        OutputScreen(stringResource(R.string.action_title, moduleId), lines, result)
    }
}

/** A titled log of shell lines, with the result under it once there is one. */
@Composable
private fun OutputScreen(title: String, lines: List<String>, result: String) {
    Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(title, Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.headlineSmall)
        for (line in lines) {
            Text(line, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        }
        if (result.isNotEmpty()) {
            Text(result, Modifier.padding(top = 16.dp), color = MaterialTheme.colorScheme.primary)
        }
    }
}
