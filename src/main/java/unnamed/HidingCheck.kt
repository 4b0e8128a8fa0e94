package unnamed

import android.os.Process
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
import org.json.JSONException
import org.json.JSONObject

// The hiding check: what an app's process shows of root in its mounts and memory maps. The tree gives no
// values for its rules; they are kept here, in one place.

/** The mount points whose overlay mounts count. */
object PathRules {
    @JvmField val allowed: List<String> = listOf("/system", "/vendor", "/product", "/system_ext")
}

/** Mount sources always reported (the daemon's own), and the endings of a mapped path that tell of root. */
class MountConfig {
    @JvmField val blockedNames: List<String> = listOf("camd")
    @JvmField val allowedNames: ArrayList<String> = arrayListOf("(deleted)", "libcamd.so", "[anon:camd]")
}

/** One mount line as the check shows it: "mount point (fs, source)", then "root options". */
class MountEntry(@JvmField val title: String, @JvmField val detail: String)

/**
 * The hiding check screen, for the process pid. pid and mask are in the compiled default-argument form: mask
 * bit 1 leaves pid at its default, the app's own process.
 */
class HidingCheckScreenDestination(private val pid: Int, private val mask: Int) : Destination {
    private class Findings(val fix: HidingFix?, val mounts: List<MountEntry>, val maps: List<String>)

    @Composable
    override fun Content(navigator: NavigationController) {
        var findings by remember { mutableStateOf<Findings?>(null) }
        LaunchedEffect(Unit) {
            findings = withContext(Dispatchers.IO) {
                val pid = if (mask and 1 != 0) Process.myPid() else pid
                val config = MountConfig()
                Findings(
                    hidingFix(),
                    ShellRunner.run("cat /proc/$pid/mountinfo").output.mapNotNull { MountLineMapper(config, 0).invoke(it) as MountEntry? },
                    ShellRunner.run("cat /proc/$pid/maps").output.mapNotNull { MountLineMapper(config, 1).invoke(it) as String? },
                )
            }
        }
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.hiding_check), Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.headlineSmall)
            val found = findings ?: return@Column
            val fix = found.fix
            Text(
                stringResource(
                    when {
                        fix == null || !fix.available -> R.string.hiding_fix_unavailable
                        fix.enabled -> R.string.hiding_fix_enabled
                        else -> R.string.hiding_fix_disabled
                    },
                ),
            )
            Text(stringResource(R.string.hiding_check_mounts), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
            for (mount in found.mounts) {
                Text(mount.title)
                Text(mount.detail, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            }
            Text(stringResource(R.string.hiding_check_maps), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
            for (path in found.maps) {
                Text(path, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** The daemon's hiding fix, from its one-line JSON answer; null when it gives none. */
    private fun hidingFix(): HidingFix? {
        val answer = ShellRunner.run(ShellRunner.DAEMON + " hiding-fix status")
        if (answer.code != 0 || answer.output.isEmpty()) return null
        return try {
            val json = JSONObject(answer.output[0])
            HidingFix(json.getBoolean("enabled"), json.getBoolean("available"))
        } catch (e: JSONException) {
            null
        }
    }
}
