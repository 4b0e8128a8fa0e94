@file:JvmName("BatchTaskUtils")

package cam.su.kernel.ui.component

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import cam.su.kernel.ui.component.miuix.animation.DampedDragAnimation
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.DropletEffects
import unnamed.RoundedCornerShapes
import unnamed.TabActivationLambda
import unnamed.runComposable

private val TabWidth = 56.dp
private val TabHeight = 52.dp

/**
 * The floating bottom bar: a droplet container with one droplet button per tab over a droplet
 * indicator that springs to the selected tab and can be dragged to another. tab(index, selected)
 * draws a tab's icon and label; onSelected hears a tab chosen here.
 */
@Composable
fun FloatingBottomBar(
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    tabsCount: Int,
    modifier: Modifier = Modifier,
    tab: @Composable (index: Int, selected: Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val selected = remember { mutableIntStateOf(selectedIndex) }
    val animation = remember { DampedDragAnimation(scope, selectedIndex.toFloat(), 0f..(tabsCount - 1).toFloat()) }
    val onSelectedState = remember { mutableStateOf(onSelected) }
    onSelectedState.value = onSelected
    // A page chosen elsewhere (a swipe) moves the indicator without selecting it again.
    LaunchedEffect(selectedIndex) {
        if (selected.intValue != selectedIndex) {
            selected.intValue = selectedIndex
            animation.animateToValue(selectedIndex.toFloat())
        }
    }
    // ::activateTab, for a tap (kind 0) and for the end of a drag (kind 1).
    val tapTab = remember { TabActivationLambda(tabsCount, animation, selected, onSelectedState, 0) }
    val dropTab = remember { TabActivationLambda(tabsCount, animation, selected, onSelectedState, 1) }
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val indicatorFill = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    val composer = Composer.of(currentComposer)
    val content = ComposableLambdas.remember(-1352441030, { _: Any?, c: Any?, _: Any? ->
        runComposable(c as Composer) { BarTabs(tabsCount, selected, animation, tapTab, dropTab, rtl, indicatorFill, tab) }
    }, composer)
    // DropletContainer lays itself out on the empty modifier, so this box places the bar.
    Box(modifier) {
        DropletEffects.DropletContainer(Modifier, content, Composer.of(currentComposer), 0)
    }
}

@Composable
private fun BarTabs(
    tabsCount: Int,
    selected: MutableIntState,
    animation: DampedDragAnimation,
    tapTab: TabActivationLambda,
    dropTab: TabActivationLambda,
    rtl: Boolean,
    indicatorFill: Color,
    tab: @Composable (index: Int, selected: Boolean) -> Unit,
) {
    val dragModifier = Modifier.pointerInput(animation) {
        detectHorizontalDragGestures(
            onDragStart = { animation.onDragStarted() },
            onDragEnd = { dropTab.invoke(animation.onDragStopped()) },
            onDragCancel = { dropTab.invoke(animation.onDragStopped()) },
        ) { change, dx ->
            change.consume()
            animation.onDrag(if (rtl) -dx else dx)
        }
    }
    Box(Modifier.padding(4.dp).then(dragModifier)) {
        val composer = Composer.of(currentComposer)
        val droplet = DropletEffects.applyDropletModifier(Modifier, RoundedCornerShapes.createDefault(), indicatorFill.value.toLong(), composer, 0, 0)
        Box(
            Modifier.size(TabWidth, TabHeight).graphicsLayer {
                val x = animation.factor * animation.value
                translationX = if (rtl) -x else x
            }.then(droplet)
        )
        Row(Modifier.onSizeChanged { animation.factor = it.width.toFloat() / tabsCount }) {
            for (index in 0 until tabsCount) {
                // Kept across recompositions, so an unchanged droplet skips.
                val onClick = remember(tapTab, index) { { tapTab.invoke(index); Unit } }
                val active = remember(selected, index) { derivedStateOf { selected.intValue == index } }
                val content = remember(active, tab, index) {
                    { c: Any?, _: Any? ->
                        // Read here, in the droplet's own group: the droplet restarts when its tab is
                        // selected or left.
                        val isActive = active.value
                        runComposable(c as Composer) { tab(index, isActive) }
                    }
                }
                // An unspecified fill: inside the container the button draws no droplet of its own.
                DropletEffects.DropletSurface(
                    onClick, Modifier, true, false, Color.Unspecified.value.toLong(), TabHeight.value, TabWidth.value, content,
                    Composer.of(currentComposer), 0, 0,
                )
            }
        }
    }
}

/** The bar's local activateTab(tab), as its function reference (TabActivationLambda) calls it. */
fun activateTab(tabsCount: Int, animation: DampedDragAnimation, selected: MutableIntState, onSelected: State<(Int) -> Unit>, tab: Int) {
    val target = tab.coerceIn(0, tabsCount - 1)
    selected.intValue = target
    animation.animateToValue(target.toFloat())
    onSelected.value(target)
}
