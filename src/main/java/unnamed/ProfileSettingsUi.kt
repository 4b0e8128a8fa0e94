package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import cam.su.kernel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app profile panel: the app's name with the clipboard menu, the root switch and the template dropdown; the full
 * profile also shows what the picked template gives (uid, gid, groups, SELinux context).
 */
object ProfileSettingsUi {
    @JvmStatic
    fun show(
        profile: AppProfile, label: String, full: Boolean, options: List<ProfileTemplate>, selection: Int,
        onChange: Function1<AppProfile, Unit>, composer: Composer, changed: Int,
    ) = runComposable(composer) { Panel(profile, label, full, options, selection, onChange) }

    /** The content, only while visible, indented from the start. */
    @JvmStatic
    fun Content(visible: Boolean, indent: Float, content: KeyedComposable, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1408312811)
        runComposable(group) {
            if (visible) Column(Modifier.padding(start = indent.dp, end = 16.dp, bottom = 8.dp)) { realComposable<@Composable () -> Unit>(content)() }
        }
        group.endRestartGroup()?.block = FlingAnimationTask(visible, indent, content, changed)
    }
}

@Composable
private fun Panel(
    profile: AppProfile, label: String, full: Boolean, options: List<ProfileTemplate>, selection: Int, onChange: (AppProfile) -> Unit,
) {
    val context = LocalContext.current
    val menu = remember { mutableStateOf<Any?>(false) }
    // The switch's handler (SwitchHandler's default kind) reads the newest callback and haptics from these states.
    val onSwitch = remember { mutableStateOf<Any?>(null) }
    onSwitch.value = { on: Boolean -> onChange(profile.copy(allowSu = on)) }
    val haptics = remember { mutableStateOf<Any?>(null) }
    haptics.value = FocusContext(LocalHapticFeedback.current)
    val switchHandler = remember { SwitchHandler(onSwitch, haptics, 2.toByte()) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton({ menu.value = menu.value != true }) {
                Icon(Icons.Rounded.ContentPaste, stringResource(R.string.app_profile_clipboard))
            }
        }
        if (menu.value == true) {
            val importProfile = { ProfileClipboard.read(context)?.let(onChange) }
            val exportProfile = { ProfileClipboard.write(context, profile) }
            realComposable<@Composable () -> Unit>(ClipboardMenuContent(importProfile, exportProfile, menu, 0))()
        }
        SwitchRow(stringResource(R.string.superuser), profile.allowSu, { switchHandler.invoke(it) })
        val section = ProfileSection(selection, options.map { it.name }, { key: Any? -> onChange(profile.copy(template = key as String)) }, options.map { it.id })
        Column { realComposable<@Composable ColumnScope.() -> Unit>(section)() }
        val template = options.getOrNull(maxOf(selection, 0))
        ProfileSettingsUi.Content(full && template != null, 56f, KeyedComposable(1432875603, false, TemplateDetails(template)), Composer.of(currentComposer), 0)
    }
}

/** What the template makes of the app's su, in the form `id` prints it. */
private class TemplateDetails(private val template: ProfileTemplate?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val t = template ?: return Unit
        runComposable(composer as Composer) {
            Text(t.identity, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        }
        return Unit
    }
}

/** The clipboard's profile: the daemon's JSON form. Text that is not a profile gives null. */
private object ProfileClipboard {
    fun read(context: Context): AppProfile? {
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        return AppProfile.parse(clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString())
    }

    fun write(context: Context, profile: AppProfile) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("profile", profile.toJson()))
    }
}

/** The profile panel's editor (ProfileScreenKt's portrait): the profile as it stands, the templates, the picked one and the change. */
class ProfileEditor(
    @JvmField val state: ProfileSnapshot, @JvmField val options: List<ProfileTemplate>, @JvmField val selection: Int,
    @JvmField val onChange: Function1<AppProfile, Unit>,
)

class ProfileSnapshot(@JvmField val value: AppProfile)

object TemplatePortraits {
    // Daemon writes outlive the page that made them; ProfileStore.queue keeps them before later reads.
    private val writes = CoroutineScope(SupervisorJob() + ProfileStore.queue)

    /** The editor of the app's profile: a change goes to the daemon, then onChanged is told. */
    @JvmStatic
    fun remember(template: TemplateItem, onChanged: Function0<*>, composer: Composer, changed: Int, default: Int): ProfileEditor =
        composedValue(composer) {
            val profile = template.profile.value
            ProfileEditor(ProfileSnapshot(profile), template.templates, template.templates.indexOfFirst { it.id == profile.template }) { next ->
                template.profile.value = next
                writes.launch { ProfileStore.write(template.info.packageName, next) }
                onChanged.invoke()
            }
        }
}
