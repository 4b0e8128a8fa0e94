package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Function0 lambdas on a MutableState (merged): kind 5 asks for the uninstall dialog, kind 10 marks the profile changed. */
class StateAction(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** DisposableEffect results (merged; kind 2: on leaving, a changed profile (first) is told to the callback in second). */
class SwitchEffect(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Byte) :
    DisposableEffectResult {
    override fun dispose() {
        if (first.value == true) (second.value as Function0<*>).invoke()
    }
}

/** Restart lambdas (merged; kind 15: ProfileScreenKt.ProfileScreen with its three arguments). */
class RecomposeAction(private val a: Any?, private val b: Any?, private val c: Any?, private val flags: Int, private val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ProfileScreenKt.ProfileScreen(a as TemplateItem, b as Function0<*>, c as Function0<*>, composer as Composer, flags or 1)
        return Unit
    }
}

/** A dropdown's pick (merged; kind 6): the picked index's key goes to onSelect. */
class IndexToKey(private val onSelect: Function1<Any?, *>, private val keys: List<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        onSelect.invoke(keys[index as Int])
    }
}

/** The clipboard menu's item click (kind 10): item 0 imports (content), item 1 exports (action); the menu closes. */
class ClipboardMenuAction(
    private val content: Function0<*>, private val action: Function0<*>, private val menu: MutableState<Any?>, private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        menu.value = false
        if (index == 0) content.invoke() else action.invoke()
    }
}

object ProfileIcons {
    /** The profile dropdown's icon. */
    @JvmField
    val template = KeyedComposable(-1650384129, false) { composer: Any?, _: Any? ->
        runComposable(composer as Composer) { Icon(Icons.Rounded.AdminPanelSettings, null) }
    }
}

/** A dropdown row: title and the picked item; a tap opens the items below it, a tap on one picks it. */
object Dropdowns {
    /** Default bits: 8 modifier, 0x10 summary, 0x40 enabled (true), 0x80 unused. onSelect gets the picked index. */
    @JvmStatic
    fun row(
        title: String, items: List<*>, selectedIndex: Int, modifier: Modifier?, summary: String?, icon: KeyedComposable?,
        enabled: Boolean, unused: Any?, onSelect: Function1<Any?, *>, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        var open by remember { mutableStateOf(false) }
        val isEnabled = default and 0x40 != 0 || enabled
        val colors = MaterialTheme.colorScheme
        Column(if (default and 8 != 0 || modifier == null) Modifier else modifier) {
            Row(
                Modifier.fillMaxWidth().clickable(isEnabled) { open = !open }.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { realComposable<@Composable () -> Unit>(icon)() }
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.bodyLarge)
                    Text(items.getOrNull(selectedIndex)?.toString() ?: summary ?: "", color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                }
                Icon(if (open) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore, null)
            }
            if (open) {
                items.forEachIndexed { index, item ->
                    Text(
                        item.toString(),
                        Modifier.fillMaxWidth().clickable {
                            open = false
                            onSelect.invoke(index)
                        }.padding(start = 56.dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
                        color = if (index == selectedIndex) colors.primary else colors.onSurface,
                    )
                }
            }
        }
    }
}

/** A menu: its items on a card, where the caller opens it. */
object MenuLayout {
    @JvmStatic
    fun render(content: KeyedComposable, composer: Composer, changed: Int) = runComposable(composer) {
        Surface(Modifier.padding(horizontal = 16.dp), RoundedCornerShape(12.dp), tonalElevation = 3.dp) {
            Column { realComposable<@Composable () -> Unit>(content)() }
        }
    }
}

/** One menu item; a tap hands its index to onClick. */
object IndexedMenuItem {
    @JvmStatic
    fun render(icon: Any?, label: String, count: Int, index: Int, trailing: Any?, onClick: Function1<Any?, *>, composer: Composer, changed: Int) =
        runComposable(composer) {
            Text(label, Modifier.fillMaxWidth().clickable { onClick.invoke(index) }.padding(horizontal = 16.dp, vertical = 12.dp))
        }
}
