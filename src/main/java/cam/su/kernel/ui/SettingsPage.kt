/*
 * Builds the Settings page's list items and the two sub-pages they lead to. settingsPageItems
 * returns four scaffold items: the profile-template entry, the Theme card, the module update
 * settings and the general settings content. Its entries navigate to ThemePage and
 * ProfileTemplatePage. Writes go through the store's tagged setters (store.action) and
 * setCheckUpdate. Reads come from store.state collected inside each item, so only that item
 * recomposes when the snapshot changes. Each sub-page puts one TreeItem into ScreenScaffold and
 * uses popBackStack as its back action.
 */
package cam.su.kernel.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import cam.su.kernel.R
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamiccolor.ColorSpec
import kotlinx.coroutines.withContext
import unnamed.CardLayout
import unnamed.ColorMode
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.Destination
import unnamed.ModuleSettings
import unnamed.NavigationController
import unnamed.ProfileStore
import unnamed.ProfileTemplate
import unnamed.SectionCard
import unnamed.SettingsActions
import unnamed.SettingsContent
import unnamed.SettingsHolder
import unnamed.SettingsSnapshot
import unnamed.SettingsStore
import unnamed.SwitchRow
import unnamed.ChoiceRow
import unnamed.TaggedFunction
import unnamed.ThemeSettingsContent
import unnamed.UpdateCheckContent
import unnamed.action
import unnamed.rememberSettingsStore

/**
 * The Settings page's items (page 4): the profile-template entry (TaggedFunction tag 18), the Theme entry
 * (ThemeSettingsContent kind 1), the module sections (UpdateCheckContent kind 1) and the appearance, glass background
 * and roaming slime settings (LazyRenderer mode 0's item: SettingsContent in a list item).
 */
@Composable
fun settingsPageItems(): List<Any> {
    val store = rememberSettingsStore()
    val navigator = NavigationController.LOCAL.current
    // The picked image becomes the glass background (tag 13).
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) store.action(13)(uri) }
    // The two menus' open flags are kept outside the remembered list, so they survive the list
    // being rebuilt.
    val pagerMenu = remember { mutableStateOf(false) }
    val countMenu = remember { mutableStateOf(false) }
    // The items capture the store, the navigator and the picker, so the list is rebuilt only when
    // one of these changes. A new snapshot does not rebuild it, because the snapshot is read
    // inside the items.
    return remember(store, navigator, picker) {
        // The first lambda opens the profile-template page and the second the Theme page. The tag
        // 18 entry and the Theme card share this one object.
        val entries = SettingsActions({ navigator.navigate(ProfileTemplatePage) }, { navigator.navigate(ThemePage) })
        // The update-check switch writes a Boolean through setCheckUpdate. The other two callbacks
        // are the store's setters for tags 9 and 8.
        val module = ModuleSettings({ on: Any? -> store.setCheckUpdate(on as Boolean) }, store.action(9), store.action(8))
        listOf(
            TaggedFunction(entries, 18.toByte()),
            TreeItem {
                val composer = Composer.of(currentComposer)
                CardLayout.Card(Modifier.fillMaxWidth().padding(top = 12.dp), 0f, null, null, null, false, null,
                    ComposableLambdas.remember(-1469311245, ThemeSettingsContent(entries, 1.toByte()), composer), composer, 100663302, 254)
            },
            TreeItem {
                // Collected inside the item, so a changed snapshot recomposes only this item.
                val snapshot by store.state.collectAsState()
                UpdateCheckContent(snapshot as SettingsSnapshot, module, 1.toByte()).invoke(Composer.of(currentComposer), 0)
            },
            TreeItem {
                val snapshot = store.state.collectAsState().value as SettingsSnapshot
                val content = SettingsContent(snapshot, snapshot.pageScale, SettingsHolder { picker.launch("image/*") }, pagerMenu, countMenu, navigator)
                val composer = Composer.of(currentComposer)
                ComposableLambdas.remember(-1572644528, content, composer).invoke(null, composer, 0)
            },
        )
    }
}

/** The key colours on offer (0: the app's own seed). */
private val KeyColors = listOf(
    R.string.key_color_default to 0, R.string.key_color_red to 0xFFE53935.toInt(), R.string.key_color_orange to 0xFFFB8C00.toInt(),
    R.string.key_color_green to 0xFF43A047.toInt(), R.string.key_color_blue to 0xFF1E88E5.toInt(),
)

/** The Theme page: colour mode, Monet and its key colour, palette style and spec (tags 12, 17..21). */
object ThemePage : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        val store = rememberSettingsStore()
        // Kept while the store stays the same, so ScreenScaffold's remember sees the same list and
        // does not rebuild the scaffold.
        val items = remember(store) { listOf(TreeItem { ThemeSettings(store) }) }
        // popBackStack is the droplet button's action, so it leaves this page as the system back
        // does.
        ScreenScaffold(stringResource(R.string.settings_theme), navigator::popBackStack, items)
    }
}

/**
 * Draws the theme controls from the current snapshot. Every change goes to a setter tag: 12 mode,
 * 17 Monet, 18 key colour, 19 black or dark, 20 palette style, 21 spec.
 */
@Composable
private fun ThemeSettings(store: SettingsStore) {
    val s = store.state.collectAsState().value as SettingsSnapshot
    // Every tag from 12 to 21 is looked up once per store and mapped to its setter, so getValue
    // never misses for these keys.
    val set = remember(store) { (12..21).associateWith { store.action(it) } }
    // One open flag per choice menu: 0 mode, 1 key colour, 2 style, 3 spec.
    val menus = remember { List(4) { mutableStateOf(false) } }
    SectionCard(Modifier.fillMaxWidth().padding(top = 12.dp), null, RoundedCornerShape(20.dp), null, false, null) {
        // The Monet switch is bound to s.compact, and the rows under the if below show only while
        // it is on.
        SwitchRow(stringResource(R.string.theme_monet), s.compact, set.getValue(17))
        // colorMode folds into the three choices: 6 becomes index 2, the dark entry, and any other
        // value becomes colorMode % 3, so 4 selects index 1.
        ChoiceRow(
            stringResource(R.string.theme_mode),
            listOf(stringResource(R.string.theme_mode_system), stringResource(R.string.theme_mode_light), stringResource(R.string.theme_mode_dark)),
            if (s.colorMode == 6) 2 else s.colorMode % 3, menus[0], set.getValue(12),
        )
        if (s.compact) {
            // On only when colorMode equals MonetBlack's id. Turning it off writes MonetDark, not
            // whatever mode was held before.
            SwitchRow(stringResource(R.string.theme_black), s.colorMode == ColorMode.MonetBlack.id.toInt(), { black: Boolean ->
                set.getValue(19)(if (black) ColorMode.MonetBlack else ColorMode.MonetDark)
            })
            // indexOfFirst gives -1 when the stored key colour is none of the five on offer.
            // Picking an entry writes its raw colour, and the default entry writes 0.
            ChoiceRow(stringResource(R.string.theme_key_color), KeyColors.map { stringResource(it.first) }, KeyColors.indexOfFirst { it.second == s.keyColor }, menus[1]) {
                set.getValue(18)(KeyColors[it].second)
            }
            // Styles are stored and matched by PaletteStyle entry name, so a stored name that no
            // entry has gives index -1.
            ChoiceRow(stringResource(R.string.theme_style), PaletteStyle.entries.map { it.name }, PaletteStyle.entries.indexOfFirst { it.name == s.colorStyle }, menus[2]) {
                set.getValue(20)(PaletteStyle.entries[it].name)
            }
            // "SPEC_" is stripped for the labels only. The value written back is the full enum
            // name.
            ChoiceRow(stringResource(R.string.theme_spec), ColorSpec.SpecVersion.entries.map { it.name.removePrefix("SPEC_") },
                ColorSpec.SpecVersion.entries.indexOfFirst { it.name == s.colorSpec }, menus[3]) {
                set.getValue(21)(ColorSpec.SpecVersion.entries[it].name)
            }
        }
    }
}

/**
 * The profile-template entry's page: its summary, then the daemon's templates (the ones an app profile picks from),
 * each with the identity it gives su. Until they load, or when the daemon gives none, the summary stands alone.
 */
object ProfileTemplatePage : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        // Remembered without keys, so the single item lasts as long as the page stays composed.
        val items = remember { listOf(TreeItem { ProfileTemplates() }) }
        ScreenScaffold(stringResource(R.string.settings_profile_template), navigator::popBackStack, items)
    }
}

@Composable
private fun ProfileTemplates() {
    // Starts empty, so the summary stands alone until the templates arrive. The list is loaded
    // once on ProfileStore.queue's context, then assigned on the produceState coroutine.
    val templates by produceState(emptyList<ProfileTemplate>()) { value = withContext(ProfileStore.queue) { ProfileStore.templates() } }
    Column {
        Text(stringResource(R.string.settings_profile_template_summary), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        for (t in templates) {
            Text(t.name, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
            // Each template's identity goes in monospace under its name, and the 12 dp bottom
            // padding separates the entries.
            Text(t.identity, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        }
    }
}
