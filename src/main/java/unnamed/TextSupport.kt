package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The settings rows of the app's list kit (beside CardLayout's card and entry row). */
object TextSupport {
    /**
     * A switch row: icon, title, summary and the switch; the whole row toggles it. The callers pass the title, summary
     * and icon and leave the rest at their defaults; disabled greys the row out.
     */
    @JvmStatic
    fun settingItem(
        checked: Boolean, onCheckedChange: Any?, title: String, summary: String?, icon: Any?, disabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = runComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        SwitchRow(title, checked, onCheckedChange as (Boolean) -> Any?, summary, realComposable(icon), !disabled)
    }

    /**
     * A coloured settings row (SettingsRowContent restarts it; nothing in the tree calls it): leading slot, label over
     * its value, trailing slot, on the fill colour inside the border (wider when selected) of the given shape; the
     * slots take the icon colour. The row slides sideways by the slide animation's value times its measured width
     * (ActionLambda kind 0 is its layer block).
     */
    @JvmStatic
    fun settingRow(
        label: String, labelColor: Long, value: String?, valueColor: Long, fillColor: Long, borderColor: Long, iconColor: Long,
        enabled: Boolean, slide: Animatable<Float, *>, motion: MotionSpec, onClick: Function0<*>, selected: Boolean,
        modifier: Modifier, leading: Any?, weight: Float, trailing: Any?, shape: Shape, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        Row(
            modifier.onSizeChanged { motion.size = it.width }.graphicsLayer(ActionLambda(false, slide, motion, 0f) as GraphicsLayerScope.() -> Unit)
                .background(Color(fillColor.toULong()), shape).border(if (selected) 2.dp else 1.dp, Color(borderColor.toULong()), shape)
                .clip(shape).clickable(enabled) { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentColor provides Color(iconColor.toULong())) {
                if (leading != null) realComposable<@Composable () -> Unit>(leading)()
                Column(Modifier.weight(weight)) {
                    Text(label, color = Color(labelColor.toULong()), style = MaterialTheme.typography.bodyLarge)
                    if (value != null) Text(value, color = Color(valueColor.toULong()), style = MaterialTheme.typography.bodyMedium)
                }
                if (trailing != null) realComposable<@Composable () -> Unit>(trailing)()
            }
        }
    }
}

/** The width a settings row measured, which its slide-out moves it by. */
class MotionSpec {
    var size by mutableIntStateOf(0)
}

@Composable
internal fun SwitchRow(
    title: String, checked: Boolean, onChange: (Boolean) -> Any?, summary: String? = null,
    icon: (@Composable () -> Unit)? = null, enabled: Boolean = true,
) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, enabled, Role.Switch) { onChange(it) }.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { icon() }
        RowTexts(title, summary, Modifier.weight(1f))
        Switch(checked, null, enabled = enabled)
    }
}

/** A row that shows the chosen option; a tap opens the options under it (expanded), a chosen one closes them. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChoiceRow(title: String, options: List<String>, selected: Int, expanded: MutableState<Boolean>, onSelect: (Int) -> Any?) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RowTexts(title, null, Modifier.weight(1f))
            if (!expanded.value) Text(options.getOrElse(selected) { "" }, color = MaterialTheme.colorScheme.primary)
        }
        if (expanded.value) {
            FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                options.forEachIndexed { index, option ->
                    FilterChip(index == selected, { onSelect(index); expanded.value = false }, { Text(option) })
                }
            }
        }
    }
}

/** A slider row: onChange while it moves, onDone when it is let go. */
@Composable
internal fun SliderRow(title: String, value: Float, range: ClosedFloatingPointRange<Float>, steps: Int, label: String, onChange: (Float) -> Unit, onDone: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RowTexts(title, null, Modifier.weight(1f))
            Text(label, color = MaterialTheme.colorScheme.primary)
        }
        Slider(value, onChange, valueRange = range, steps = steps, onValueChangeFinished = onDone)
    }
}

@Composable
private fun RowTexts(title: String, summary: String?, modifier: Modifier) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        if (summary != null) Text(summary, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
