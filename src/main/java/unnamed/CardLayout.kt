/*
 * Gives callers that pass untyped arguments and a default mask two Compose list pieces: a section
 * card and a settings row. Card, row and actionRow each read their mask, where a set bit means the
 * parameter's default replaces the passed value. They cast the other values to their real types
 * and, inside runComposable with the caller's Composer, hand them to SectionCard or SettingsRow.
 * The changed bits are accepted but never read. SectionCard puts an optional title above a
 * surface, and SettingsRow lays out icon, text, value and trailing slot.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The app's list kit: a section card (Card, also called as ComposeWidgets.section) and a settings row
 * (StreamCopier.item). Both take the tree Composer and the caller's change and default bits.
 */
object CardLayout {
    /**
     * Default bits: 1 modifier, 2 cornerRadius (20 dp), 4 title (none), 8 shape (rounded by cornerRadius),
     * 0x10 border (none), 0x20 outlined (false), 0x40 onClick (none); the callers' change bits put content
     * at parameter 8 and always set 0x80 for a parameter their calls do not pass. content gets the card's ColumnScope.
     */
    @JvmStatic
    fun Card(
        modifier: Modifier?, cornerRadius: Float, title: Any?, shape: Any?, border: Any?, outlined: Boolean,
        onClick: Any?, content: Any?, composer: Composer, changed: Int, default: Int
    ) = runComposable(composer) {
        // The radius is resolved first because the default shape (bit 8) is built from it. For
        // example, default 0x0A with cornerRadius 4 gives a rounded shape of 20 dp.
        val radius = if (default and 2 != 0) 20f else cornerRadius
        @Suppress("UNCHECKED_CAST")
        SectionCard(
            if (default and 1 != 0 || modifier == null) Modifier else modifier,
            if (default and 4 != 0) null else title as String?,
            if (default and 8 != 0 || shape == null) RoundedCornerShape(radius.dp) else shape as Shape,
            if (default and 0x10 != 0) null else border as BorderStroke?,
            if (default and 0x20 != 0) false else outlined,
            if (default and 0x40 != 0) null else onClick as (() -> Any?)?,
            realComposable<@Composable ColumnScope.() -> Unit>(content),
        )
    }

    /**
     * One settings row: icon, title, summary, an optional value, then a chevron when it opens something.
     * Default bits: 2 modifier, 4 titleStyle, 8 summary, 0x10 summaryStyle, 0x20 icon, 0x40 trailing (chevron),
     * 0x80 badge, 0x100 value, 0x200 onClick, 0x400 destructive (false), 0x800 enabled (true).
     */
    @JvmStatic
    fun row(
        title: String, modifier: Modifier?, titleStyle: Any?, summary: String?, summaryStyle: Any?, icon: Any?,
        trailing: Any?, badge: Any?, value: Any?, onClick: Any?, destructive: Boolean, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = runComposable(composer) {
        // The casts below throw ClassCastException at once for a wrongly typed non-null value,
        // except the onClick function type, whose generic cast is not checked until the lambda is
        // used.
        @Suppress("UNCHECKED_CAST")
        SettingsRow(
            title,
            if (default and 2 != 0 || modifier == null) Modifier else modifier,
            if (default and 4 != 0) null else titleStyle as TextStyle?,
            if (default and 8 != 0) null else summary,
            if (default and 0x10 != 0) null else summaryStyle as TextStyle?,
            if (default and 0x20 != 0 || icon == null) null else realComposable<@Composable () -> Unit>(icon),
            if (default and 0x40 != 0 || trailing == null) null else realComposable<@Composable () -> Unit>(trailing),
            if (default and 0x80 != 0) null else badge as String?,
            if (default and 0x100 != 0) null else value as String?,
            if (default and 0x200 != 0) null else onClick as (() -> Any?)?,
            if (default and 0x400 != 0) false else destructive,
            if (default and 0x800 != 0) true else enabled,
        )
    }

    /** An action row: icon, title, summary (none when null), no chevron. Default bit 8: destructive (false). */
    @JvmStatic
    fun actionRow(
        icon: ImageVector, title: String, summary: String?, destructive: Boolean, onClick: Function0<*>, composer: Composer,
        changed: Int, default: Int,
    ) = runComposable(composer) {
        // An empty trailing block is passed, so SettingsRow's when picks it over the chevron even
        // though onClick is set. destructive counts only while bit 8 is clear.
        SettingsRow(
            title, Modifier, null, summary, null, { Icon(icon, null) }, {}, null, null, { onClick() },
            default and 8 == 0 && destructive, true,
        )
    }
}

@Composable
internal fun SectionCard(
    modifier: Modifier, title: String?, shape: Shape, border: BorderStroke?, outlined: Boolean,
    onClick: (() -> Any?)?, content: @Composable ColumnScope.() -> Unit,
) {
    // The title sits outside the Surface, so it is neither clipped by the shape nor part of the
    // card's click target.
    Column(modifier) {
        if (title != null) {
            Text(
                title, Modifier.padding(start = 16.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge,
            )
        }
        // clickable is added only when onClick is set. An explicit border wins; otherwise outlined
        // cards get a 1 dp outlineVariant border and the rest get none.
        Surface(
            Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
            shape = shape,
            color = if (outlined) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceContainer,
            border = border ?: if (outlined) BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant) else null,
        ) {
            // This Column supplies the ColumnScope that content's receiver type needs, with 4 dp
            // above and below the rows.
            Column(Modifier.padding(vertical = 4.dp), content = content)
        }
    }
}

@Composable
internal fun SettingsRow(
    title: String, modifier: Modifier, titleStyle: TextStyle?, summary: String?, summaryStyle: TextStyle?,
    icon: (@Composable () -> Unit)?, trailing: (@Composable () -> Unit)?, badge: String?, value: String?,
    onClick: (() -> Any?)?, destructive: Boolean, enabled: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    // The error tint applies only to the icon and title; the summary and value keep
    // onSurfaceVariant on destructive rows too.
    val tint = if (destructive) colors.error else colors.onSurface
    // clickable comes before padding, so the padded area is part of the touch target. With enabled
    // false the row still shows but ignores taps.
    Row(
        modifier.fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled) { onClick() } else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon gets its colour through LocalContentColor, so an Icon inside picks up the
            // tint without being passed one.
            CompositionLocalProvider(LocalContentColor provides tint) {
                // The fixed 24 dp box keeps titles lined up among rows whose icons differ in size.
                Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { icon() }
            }
        }
        // weight(1f) gives the text column all the width left over, pushing value and trailing to
        // the row's end.
        Column(Modifier.weight(1f)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = tint, style = titleStyle ?: MaterialTheme.typography.bodyLarge)
                // The badge shares the title's line, spaced 8 dp from it.
                if (badge != null) {
                    Text(badge, color = colors.primary, style = MaterialTheme.typography.labelSmall)
                }
            }
            if (summary != null) {
                Text(summary, color = colors.onSurfaceVariant, style = summaryStyle ?: MaterialTheme.typography.bodyMedium)
            }
        }
        // The value is drawn before the trailing slot, so a row with both shows the value just
        // left of the chevron or custom trailing content.
        if (value != null) {
            Text(value, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        when {
            // A trailing block takes precedence; the chevron appears only for a clickable row
            // without one.
            trailing != null -> trailing()
            onClick != null -> Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, null, tint = colors.onSurfaceVariant)
        }
    }
}
