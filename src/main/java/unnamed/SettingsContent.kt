/*
 * Builds the Settings page's composable content. SettingsContent is a three-argument lambda that
 * Compose calls with a scope, the Composer and change bits. When those bits allow it, it routes by
 * kind to the update-check content, the description-lines slider or the full page; otherwise it
 * skips its group. PageSettings lays out cards of rows, each bound to a SettingsAction for a tag
 * on the SettingsStore held by the activity's ViewModelStoreOwner. Choice rows turn a stored float
 * into the index of the nearest preset and turn the chosen index back into a value.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cam.su.kernel.R
import cam.su.kernel.ui.ConflictScreen

/**
 * The Settings page's content (merged; the content of a card or list item: receiver scope, tree Composer, change bits).
 * Kind 0: the module update section (UpdateCheckContent kind 0's switch). Kind 2: the module list section (the
 * description lines). Kind 1, the six-argument form (LazyRenderer mode 0's item): the appearance, glass background
 * and roaming slime settings, each control a SettingsAction on the page's SettingsStore; holder.icon picks the
 * background image, the two flags hold the pager-mode and slime-count choices open, navigation opens the conflicts
 * screen.
 */
class SettingsContent private constructor(
    @JvmField val kind: Byte, @JvmField val info: SettingsSnapshot, @JvmField val settings: ModuleSettings?,
    @JvmField val scale: Float, @JvmField val holder: SettingsHolder?, @JvmField val firstFlag: MutableState<Boolean>?,
    @JvmField val secondFlag: MutableState<Boolean>?, @JvmField val navigation: NavigationController?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Meant for kinds 0 and 2, since the page-only fields stay null; kind 1 built this way would
     * fail at holder!! in the page branch.
     */
    constructor(info: SettingsSnapshot, settings: ModuleSettings, kind: Byte) :
        this(kind, info, settings, 0f, null, null, null, null)

    /**
     * Always kind 1, with settings null, so only the page branch applies to objects built here.
     */
    constructor(
        snapshot: SettingsSnapshot, scale: Float, holder: SettingsHolder, firstFlag: MutableState<Boolean>,
        secondFlag: MutableState<Boolean>, navigation: NavigationController,
    ) : this(1, snapshot, null, scale, holder, firstFlag, secondFlag, navigation)

    override fun invoke(scope: Any?, c: Any?, flags: Any?): Any? {
        val composer = c as Composer
        val changed = flags as Int
        // Bit 0 forces execution, and (changed and 0x11) != 0x10 is the skip test: 0x10 gives
        // false, so the composer may skip, while 0x11 and 0 both give true.
        if (composer.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
            when (kind.toInt()) {
                // UpdateCheckContent is called directly with change bits 0, so it decides for
                // itself whether to skip.
                0 -> UpdateCheckContent(info, settings, 0).invoke(composer, 0)
                2 -> runComposable(composer) { ModuleListSettings(info, settings!!) }
                else -> runComposable(composer) { PageSettings(info, scale, holder!!, firstFlag!!, secondFlag!!, navigation!!) }
            }
        } else {
            // Keeps the previously emitted content when nothing forced a rerun.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/** The activity's SettingsStore, the Settings page's and its screens' view model. */
@Composable
fun rememberSettingsStore(): SettingsStore {
    // Assumes the current Context is a ViewModelStoreOwner, such as an activity; any other Context
    // throws ClassCastException here.
    val owner = LocalContext.current as ViewModelStoreOwner
    // ViewModelProvider returns the existing instance for an owner, so every screen under the same
    // activity gets one shared store, and remember keeps it across recompositions while the owner
    // is unchanged.
    return remember(owner) { ViewModelProvider(owner)[SettingsStore::class.java] }
}

/** SettingsAction tag on the store (3..23, see SettingsAction). */
fun SettingsStore.action(tag: Int): (Any?) -> Any? =
    SettingsAction(1, this, SettingsStore::class.java, "set$tag", "set$tag(Ljava/lang/Object;)V", 0, tag.toByte())

/** The page-scale, blur and dim choices. */
private val Scales = listOf(0.8f, 0.9f, 1.0f, 1.1f, 1.2f)
/**
 * Blur presets in dp; they span the 0..40 range SettingsSnapshot.read clamps to.
 */
private val Blurs = listOf(0f, 10f, 20f, 30f, 40f)
/**
 * Dim presets span the 0..0.6 range SettingsSnapshot.read clamps to.
 */
private val Dims = listOf(0f, 0.2f, 0.4f, 0.6f)

/**
 * Returns the index of the closest preset, and minBy keeps the first one on a tie; for example
 * 0.93 against Scales gives index 1 (0.9).
 */
private fun nearest(values: List<Float>, value: Float) = values.indices.minBy { kotlin.math.abs(values[it] - value) }

@Composable
private fun ModuleListSettings(info: SettingsSnapshot, settings: ModuleSettings) {
    // While dragging, each position is rounded and passed to onLinesChange; on release,
    // onLinesDone gets info.lines, the count in the snapshot this lambda was composed with.
    SliderRow(
        stringResource(R.string.settings_description_lines), info.lines.toFloat(), 1f..10f, 8, info.lines.toString(),
        { settings.onLinesChange(Math.round(it)) }, { settings.onLinesDone(info.lines) },
    )
}

@Composable
private fun PageSettings(
    s: SettingsSnapshot, scale: Float, holder: SettingsHolder, pagerMenu: MutableState<Boolean>,
    countMenu: MutableState<Boolean>, navigation: NavigationController,
) {
    val store = rememberSettingsStore()
    // Builds one action per tag 3..23 once per store; getValue throws for any tag outside that
    // range.
    val set = remember(store) { (3..23).associateWith { store.action(it) } }
    // The scale, blur and dim menus keep their open state here, whereas the pager and count menus
    // use state the caller passes in.
    val scaleMenu = remember { mutableStateOf(false) }
    val blurMenu = remember { mutableStateOf(false) }
    val dimMenu = remember { mutableStateOf(false) }
    val card = Modifier.fillMaxWidth().padding(top = 12.dp)
    Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
        SectionCard(card, stringResource(R.string.settings_appearance), RoundedCornerShape(20.dp), null, false, null) {
            SwitchRow(stringResource(R.string.settings_floating_bar), s.floatingBar, set.getValue(23))
            SwitchRow(stringResource(R.string.settings_floating_bar_blur), s.floatingBarBlur, set.getValue(3))
            SwitchRow(stringResource(R.string.settings_blur), s.enableBlur, set.getValue(22))
            SwitchRow(stringResource(R.string.settings_navigation_badge), s.navigationBadge, set.getValue(4))
            SwitchRow(stringResource(R.string.settings_swipe_dismiss), s.swipeDismiss, set.getValue(5))
            ChoiceRow(
                stringResource(R.string.settings_pager_mode),
                listOf(stringResource(R.string.pager_mode_content), stringResource(R.string.pager_mode_default), stringResource(R.string.pager_mode_pager)),
                s.pagerMode, pagerMenu, set.getValue(6),
            )
            // The selection comes from the scale parameter, not s.pageScale; 0.8 is labelled
            // "80%", and choosing index 3 writes 1.1f through tag 7.
            ChoiceRow(stringResource(R.string.settings_page_scale), Scales.map { "${Math.round(it * 100)}%" }, nearest(Scales, scale), scaleMenu) {
                set.getValue(7)(Scales[it])
            }
        }
        SectionCard(card, stringResource(R.string.settings_glass_background), RoundedCornerShape(20.dp), null, false, null) {
            // holder.icon is passed as this row's action; the row writes no setting itself.
            SettingsRow(
                stringResource(R.string.settings_glass_image), Modifier, null, stringResource(R.string.settings_glass_image_summary), null,
                { Icon(Icons.Rounded.Image, null) }, null, null, null, { holder.icon() }, false, true,
            )
            // Labels read "0 dp" to "40 dp"; choosing index 2 writes 20f through tag 10.
            ChoiceRow(stringResource(R.string.settings_glass_blur), Blurs.map { "${it.toInt()} dp" }, nearest(Blurs, s.glassBlur), blurMenu) {
                set.getValue(10)(Blurs[it])
            }
            ChoiceRow(stringResource(R.string.settings_glass_dim), Dims.map { "${Math.round(it * 100)}%" }, nearest(Dims, s.glassDim), dimMenu) {
                set.getValue(11)(Dims[it])
            }
        }
        SectionCard(card, null, RoundedCornerShape(20.dp), null, false, null) {
            // This card has no title; its only row navigates to ConflictScreen.
            SettingsRow(
                stringResource(R.string.conflicts_title), Modifier, null, stringResource(R.string.conflicts_entry_summary), null,
                { Icon(Icons.Rounded.Shield, null) }, null, null, null, { navigation.navigate(ConflictScreen) }, false, true,
            )
        }
        SectionCard(card, stringResource(R.string.settings_roaming_slimes), RoundedCornerShape(20.dp), null, false, null) {
            SwitchRow(stringResource(R.string.settings_roaming_slimes_show), s.roamingSlimes, set.getValue(14))
            // The stored count is clamped to 0..4 to pick a label, and because the labels are
            // 0..4, the chosen index equals the count tag 15 receives.
            ChoiceRow(stringResource(R.string.settings_slime_count), (0..4).map { "$it" }, s.slimeCount.coerceIn(0, 4), countMenu, set.getValue(15))
            SwitchRow(stringResource(R.string.settings_slime_nap), s.nightNap, set.getValue(16))
        }
    }
}
