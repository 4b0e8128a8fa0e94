package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// The overlay host (SumoWallpaper.renderSection/renderOverlay register entries, renderLists draws them).

/** A parameterless action (the host's sync and dismiss actions). */
typealias Action = () -> Unit

/**
 * One section or overlay shown by the host. The owner's visibleState says whether it is shown; the
 * host may set it false (scrim tap, back). zIndex is taken once from OverlayDefaults.nextZIndex.
 * The other settings are pushed in by the owner's sync action after each composition.
 */
class OverlayEntry(@JvmField val visibleState: MutableState<Any?>, @JvmField val zIndex: Float) {
    @JvmField val enterTransition = EntryValue(null)
    @JvmField val exitTransition = EntryValue(null)
    @JvmField val showScrim = EntryValue(false)
    @JvmField val scrimEnter = EntryValue(null)
    @JvmField val scrimExit = EntryValue(null)
    /** Sections: fade and scale instead of sliding on wide windows. */
    @JvmField val preferFade = EntryValue(false)
    /** Overlays: back hides the overlay. */
    @JvmField val handleBack = EntryValue(false)
    /** The owner's content, a tree block taking (Composer, changed). */
    @JvmField val content = EntryValue(null)
}

/** One entry setting, held in snapshot state so the host recomposes when the owner changes it. */
class EntryValue(initial: Any?) {
    private val state = mutableStateOf(initial)

    fun getValue(): Any? = state.value

    fun setValue(value: Any?) {
        state.value = value
    }
}

object OverlayDefaults {
    /** The z-index the next entry takes; entries stack in creation order. Reset when the host is empty. */
    @JvmField var nextZIndex = 1f
    @JvmField val host: SumoWallpaper = SumoWallpaper.VARIANT_0
    @JvmField val scrimEnter: EnterTransition = fadeIn()
    @JvmField val scrimExit: ExitTransition = fadeOut()
    @JvmField val overlayScrimEnter: EnterTransition = fadeIn(tween(200))
    @JvmField val overlayScrimExit: ExitTransition = fadeOut(tween(150))
}

/**
 * The host's entry lists. Without a provider every reader shares one list per kind (a local's
 * default is made once). An entry's content gets the override of its own kind, so what it opens
 * lands in the same list.
 */
object OverlayLocals {
    @JvmField val hosts = staticCompositionLocalOf { mutableStateListOf<Any?>() }
    @JvmField val overlays = staticCompositionLocalOf { mutableStateListOf<Any?>() }
    @JvmField val hostsOverride = staticCompositionLocalOf<List<*>?> { null }
    @JvmField val overlaysOverride = staticCompositionLocalOf<List<*>?> { null }
}

/** The host's exit easing (kind 12): accelerating, as things leave. */
class SharedToken(@JvmField val kind: Byte) : androidx.compose.animation.core.Easing {
    override fun transform(fraction: Float): Float = ACCELERATE.transform(fraction)

    private companion object {
        val ACCELERATE = CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f)
    }
}

/** The slide distance for a full height (kind 12): the whole height, so sections slide from the bottom edge. */
class SlideLambdas(@JvmField val kind: Byte) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}

/** slideInVertically (kind 7) / slideOutVertically (kind 4): the vertical offset for a size. */
class SlideOffset(private val offsetY: (Int) -> Int, @JvmField val kind: Byte) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY(size.height))
}

/** A section's scrim layer (kind 0); tapping it hides the section. */
class ScrimContent(private val entry: OverlayEntry, @JvmField val kind: Byte) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        DrawUtil.scrim({ entry.visibleState.value = false }, composer as Composer)
    }
}

/** An entry's content inside the host, with the override local of its kind (1 sections, 0 overlays) set to list. */
class EntryContent(private val entry: OverlayEntry, private val list: List<*>, @JvmField val kind: Byte) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        @Suppress("UNCHECKED_CAST")
        val content = entry.content.getValue() as Function2<Any?, Any?, Any?>
        val local = if (kind.toInt() == 1) OverlayLocals.hostsOverride else OverlayLocals.overlaysOverride
        runComposable(composer as Composer) {
            CompositionLocalProvider(local provides list) {
                content.invoke(Composer.of(currentComposer), 0)
            }
        }
    }
}
