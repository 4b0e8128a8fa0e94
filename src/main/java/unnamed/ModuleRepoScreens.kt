/*
 * Shows the module repository in two screens that share one scaffold. The list screen reads the
 * index address from the settings, loads the index through ModuleRepository in a launched effect
 * and renders one row per module. The detail screen lists a module's releases, each with a button
 * that hands the release's zip address and a file name to DownloadService. Both screens pass their
 * title and body to RepoScaffold, whose header action pops the navigator's back stack.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cam.su.kernel.R
import cam.su.kernel.ui.util.DownloadService
import java.io.IOException

/**
 * The module repository (the Modules page's droplet opens it): the modules of the index at the settings'
 * module_repo_url, with their authors; a tap opens a module's releases. With no address set it says so and asks
 * nothing; a failed load shows its message ("HTTP 404").
 */
class ModuleRepoScreen(private val repo: ModuleRepository) : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        // The address is read once and kept for as long as this screen stays composed, so a
        // settings change made while the screen is open takes effect only when it is opened again.
        val url = remember { ModuleRepository.indexUrl() }
        var modules by remember { mutableStateOf<List<ModuleInfo>?>(null) }
        var error by remember { mutableStateOf<String?>(null) }
        // An empty address starts no load. Passing false lets the repository return its kept list,
        // so a screen opened again shows that list without a new request.
        LaunchedEffect(url) {
            if (url.isEmpty()) return@LaunchedEffect
            try {
                @Suppress("UNCHECKED_CAST")
                modules = repo.execute(false, url) as List<ModuleInfo>
            } catch (e: IOException) {
                // IOException covers network failures and the "HTTP <code>" thrown for a non-2xx
                // answer.
                error = e.message
            } catch (e: IllegalArgumentException) {
                // kotlinx.serialization's decoding errors are IllegalArgumentExceptions, so an
                // index that doesn't parse lands here too. Any other exception is left to the
                // effect's scope.
                error = e.message
            }
        }
        RepoScaffold(stringResource(R.string.module_repo), navigator) {
            // Copied to a local because a delegated state property can't be smart-cast. While the
            // load runs, no branch matches and the body stays empty.
            val loaded = modules
            // The order decides which case wins: a missing address comes before an error, and an
            // error comes before the list.
            when {
                url.isEmpty() -> Notice(stringResource(R.string.module_repo_no_url))
                error != null -> Notice(error!!)
                loaded != null -> {
                    val colors = MaterialTheme.colorScheme
                    // The row content is built from the loaded list, the navigator and the two
                    // text colours, and is kept through ComposableLambdas.remember.
                    val rows = ComposableLambdas.remember(
                        -1210413361,
                        AuthorItemContent(loaded, navigator, colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), 1),
                        Composer.of(currentComposer),
                    )
                    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 12.dp)) {
                        val key = TaggedFunction2(21)
                        val type = TaggedFunction2(22)
                        // Each item needs a non-null key, and LazyColumn requires the keys to be
                        // unique among the items.
                        items(loaded.size, { key(loaded[it])!! }, { type(loaded[it]) }, realComposable<@Composable LazyItemScope.(Int) -> Unit>(rows))
                    }
                }
            }
        }
    }
}

/** A repository module's releases (ModuleRepoDetail is its route); Download puts a release's zip into Downloads. */
class ModuleRepoDetailScreen(@JvmField val route: ModuleRepoDetail) : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        val module = route.module
        val context = LocalContext.current
        RepoScaffold(module.name, navigator) {
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val key = TaggedFunction2(25)
                val type = TaggedFunction2(26)
                items(module.releases, { key(it)!! }, { type(it) }) { release ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(release.name, style = MaterialTheme.typography.titleMedium)
                            Text(release.tag, style = MaterialTheme.typography.bodySmall)
                        }
                        TextButton({ DownloadService.start(context, release.zipUrl, zipName(release.zipUrl, module.id)) }) {
                            Text(stringResource(R.string.module_download))
                        }
                    }
                }
            }
        }
    }
}

/** The name a downloaded zip gets: the last segment of its address. */
fun zipName(url: String, id: String): String = Uri.parse(url).lastPathSegment ?: "$id.zip"

/** The repository screens' scaffold: the page scaffold with a droplet that goes back. */
@Composable
private fun RepoScaffold(title: String, navigator: NavigationController, content: @Composable () -> Unit) {
    val composer = Composer.of(currentComposer)
    // The back action is remembered per navigator, so it always pops the navigator the screen was
    // given.
    val back = remember(navigator) { Header { navigator.popBackStack() } }
    // The content is adapted to a three-argument function that runs it with the composer passed as
    // the second argument.
    val body = remember(content) { { _: Any?, c: Any?, _: Any? -> runComposable(c as Composer, content); Unit } }
    TitledCard.render(
        title, null, MaterialTheme.colorScheme.primary.value.toLong(), 0L, null, 0L, null, 0L,
        ComposableLambdas.remember(-361626731, TaggedFunction(back, 3.toByte()), composer), null, null, false, 0f, 0f, 0f,
        ComposableLambdas.remember(1523395025, body, composer), composer, 0, 0, 0x38fa,
    )
}

/**
 * Used for the missing-address notice and for load errors: full width, 24dp padding, in the muted
 * text colour.
 */
@Composable
private fun Notice(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}
