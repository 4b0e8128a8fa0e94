package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// The overlay host's effects (SumoWallpaper.renderItem/renderSection/renderLists/renderRow/renderOverlay).

/** Keyed on the owner's visible value: a shown entry joins the host list (sections kind 2, overlays 3). A hidden one stays until its owner leaves, so it can animate out. */
class RegisterEffect(private val visibleState: State<Any?>, private val list: List<*>, private val entry: OverlayEntry, unused: Any?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visibleState.value == true && !list.contains(entry)) {
            @Suppress("UNCHECKED_CAST")
            (list as MutableList<Any?>).add(entry)
        }
    }
}

/** On dispose: kinds 12 and 14 take the entry out of its list; kind 13 (the host leaving) empties both lists. */
class RemoveOnDispose(private val list: List<*>, private val item: Any, @JvmField val kind: Byte) :
    (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        if (kind.toInt() == 13) {
            (list as MutableList<Any?>).clear()
            (item as MutableList<Any?>).clear()
        } else {
            (list as MutableList<Any?>).remove(item)
        }
    }
}

/** Keyed on both list sizes (kind 11): once the host is empty the z-index counter starts again. */
class CountEffect(private val hosts: List<*>, private val overlays: List<*>, unused: Any?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hosts.isEmpty() && overlays.isEmpty()) {
            OverlayDefaults.nextZIndex = 1f
        }
    }
}

/**
 * A section follows its owner's visible value (kind 1). Before it hides, an open keyboard is
 * closed and awaited, so the section does not slide out under it.
 */
class HostVisibilityEffect(
    private val entry: OverlayEntry,
    private val visibility: MutableTransitionState<Boolean>,
    private val ime: WindowInsets,
    private val density: Density,
    private val keyboard: SoftwareKeyboardController?,
    private val closing: MutableState<Any?>,
    private val settled: MutableState<Any?>,
    unused: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val visible = entry.visibleState.value == true
        if (!visible && ime.getBottom(density) > 0) {
            keyboard?.hide()
            snapshotFlow { ime.getBottom(density) }.first { it == 0 }
        }
        closing.value = !visible
        settled.value = false
        visibility.targetState = visible
    }
}

/** An overlay follows its owner's visible value (kind 2). */
class OverlayVisibilityEffect(
    private val entry: OverlayEntry,
    private val visibility: MutableTransitionState<Boolean>,
    private val closing: MutableState<Any?>,
    private val settled: MutableState<Any?>,
    unused: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val visible = entry.visibleState.value == true
        closing.value = !visible
        settled.value = false
        visibility.targetState = visible
    }
}

/** Keyed on the shown value and settled (kinds 0 and 1): settled tells whether the entry's transition has come to rest. */
class SettleEffect(private val visibility: MutableTransitionState<Boolean>, private val settled: MutableState<Any?>, unused: Any?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settled.value = visibility.isIdle
    }
}

/** After each composition a section's owner pushes its current settings into the entry. The host reads no alternate transitions. */
class HostSync(
    private val entry: OverlayEntry,
    private val enter: State<*>,
    private val exit: State<*>,
    private val showScrim: State<*>,
    private val preferFade: State<*>,
    private val scrimEnter: State<*>,
    private val scrimExit: State<*>,
    altEnter: State<*>,
    altExit: State<*>,
    private val content: State<*>,
) : Action {
    override fun invoke() {
        entry.enterTransition.setValue(enter.value)
        entry.exitTransition.setValue(exit.value)
        entry.showScrim.setValue(showScrim.value)
        entry.preferFade.setValue(preferFade.value)
        entry.scrimEnter.setValue(scrimEnter.value)
        entry.scrimExit.setValue(scrimExit.value)
        entry.content.setValue(content.value)
    }
}

/** The same for an overlay's owner. */
class OverlaySync(
    private val entry: OverlayEntry,
    private val enter: State<*>,
    private val exit: State<*>,
    private val showScrim: State<*>,
    private val handleBack: State<*>,
    private val scrimEnter: State<*>,
    private val scrimExit: State<*>,
    private val content: State<*>,
) : Action {
    override fun invoke() {
        entry.enterTransition.setValue(enter.value)
        entry.exitTransition.setValue(exit.value)
        entry.showScrim.setValue(showScrim.value)
        entry.handleBack.setValue(handleBack.value)
        entry.scrimEnter.setValue(scrimEnter.value)
        entry.scrimExit.setValue(scrimExit.value)
        entry.content.setValue(content.value)
    }
}

/** Back on a shown overlay (kind 14): hide it. */
class DismissAction(private val entry: OverlayEntry, @JvmField val kind: Byte) : Action {
    override fun invoke() {
        entry.visibleState.value = false
    }
}
