package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import cam.su.kernel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One request of the root daemon's SU log: when (seconds), which app (UID, package), the command, the answer. */
data class SulogEntry(val time: Long, val uid: Int, val packageName: String, val command: String, val allowed: Boolean)

/** The Log page's state: the log's requests, newest first (header), and the daemon's error when it could not read it (footer). */
data class SulogScreenState(
    @JvmField val header: List<SulogEntry> = emptyList(), @JvmField val footer: String? = null, val refreshing: Boolean = false,
)

object SulogSingletons {
    /** The Log list's first item: what it lists. */
    @JvmField val FIRST_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.sulog_hint), Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The Log list's own items: the switch row (toggle; on, only the denied requests show), a row a request of header,
 * and the footer's error, if any.
 */
fun LazyListScope.SulogScreen(header: List<SulogEntry>, footer: String?, toggle: ToggleHandler) {
    // Read while the list builds its items, so that a flip builds them again.
    val deniedOnly = toggle.state.value == true
    item { SwitchRow(stringResource(R.string.sulog_denied_only), deniedOnly, { toggle() }) }
    items(if (deniedOnly) header.filter { !it.allowed } else header) { SulogRow(it) }
    if (footer != null) item { Text(footer, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
}

@Composable
private fun SulogRow(entry: SulogEntry) {
    val colors = MaterialTheme.colorScheme
    val answer = stringResource(if (entry.allowed) R.string.sulog_allowed else R.string.sulog_denied)
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(entry.time * 1000))
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(entry.packageName, style = MaterialTheme.typography.titleMedium)
        Text(entry.command, fontFamily = FontFamily.Monospace)
        Text("$answer · UID ${entry.uid} · $time", color = if (entry.allowed) colors.onSurfaceVariant else colors.error)
    }
}
