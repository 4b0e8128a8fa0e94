package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The UI kit's pull-to-refresh box, as the tree's Java calls it: a pull down at the top of the content (handed on
 * by its nested scrolling) moves the content down and shows the indicator; a release past the threshold calls
 * onRefresh, and the indicator stays while refreshing is true, then says it is done and closes.
 */
object PullToRefresh {
    @JvmStatic
    fun rememberState(composer: Composer): PullRefreshState {
        var state: PullRefreshState? = null
        runComposable(composer) {
            val density = LocalDensity.current
            state = remember { with(density) { PullRefreshState(72.dp.toPx(), 48.dp.toPx(), 160.dp.toPx()) } }
        }
        return state!!
    }

    /**
     * labels: what the indicator says while pulling, past the threshold, refreshing and done. indicatorPadding places
     * the indicator; containerColor is drawn behind it (0: transparent); indicatorOffset moves it down (dp);
     * textStyle null is the theme's labelMedium. content is a tree composable block.
     */
    @JvmStatic
    fun box(
        refreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier?, state: PullRefreshState,
        indicatorPadding: PaddingValues, containerColor: Long, indicatorOffset: Float, labels: List<String>,
        textStyle: TextStyle?, content: Any?, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        PullToRefreshBox(
            refreshing, onRefresh, modifier ?: Modifier, state, indicatorPadding, Color(containerColor.toULong()),
            indicatorOffset, labels, textStyle ?: MaterialTheme.typography.labelMedium, realComposable(content),
        )
    }
}

@Composable
private fun PullToRefreshBox(
    refreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier, state: PullRefreshState,
    indicatorPadding: PaddingValues, containerColor: Color, indicatorOffset: Float, labels: List<String>,
    textStyle: TextStyle, content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // While refreshing the offset snaps to its resting place once no animation runs.
    SideEffect { if (refreshing) ProgressCalculator(state, 0.toByte()).invoke() }
    LaunchedEffect(refreshing) {
        if (refreshing) {
            state.phase = SettlingState
        } else if (state.phase == SettlingState) {
            state.phase = FinishingState
            state.pendingAnimation = launch {
                animate(0f, 1f, animationSpec = tween(400)) { value, _ -> state.fade.floatValue = value }
                animate(state.offset.floatValue, 0f, animationSpec = tween(250)) { value, _ -> state.updateOffset(value) }
                state.fade.floatValue = 0f
                state.applyTarget(0f)
                state.phase = null
            }
        }
    }
    val connection = remember(state, onRefresh) { PullConnection(state, onRefresh, scope) }
    val alpha = remember(state) { ProgressCalculator(state, 1.toByte()) }
    Box(modifier.nestedScroll(connection)) {
        Box(Modifier.offset { IntOffset(0, state.offset.floatValue.roundToInt()) }) { content() }
        val label = when (state.currentState()) {
            PullingState -> labels[0]
            ThresholdState -> labels[1]
            SettlingState -> labels[2]
            FinishingState -> labels[3]
            IdleState -> null
        }
        if (label != null) {
            Column(
                Modifier.fillMaxWidth().padding(indicatorPadding).offset(y = indicatorOffset.dp)
                    .graphicsLayer { this.alpha = alpha.invoke() as Float }.background(containerColor),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (state.currentState() == SettlingState) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    CircularProgressIndicator({ state.progressState.value }, Modifier.size(20.dp), strokeWidth = 2.dp)
                }
                Text(label, style = textStyle, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** Takes the pull the content leaves over at its top, gives it back on the way up, and refreshes on release. */
private class PullConnection(
    private val state: PullRefreshState,
    private val onRefresh: Function0<*>,
    private val scope: CoroutineScope,
) : NestedScrollConnection {
    private fun pulling() = state.phase == null && state.pendingAnimation?.isActive != true

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val offset = state.offset.floatValue
        if (available.y >= 0f || offset <= 0f || !pulling()) return Offset.Zero
        val next = (offset + available.y).coerceAtLeast(0f)
        state.updateOffset(next)
        return Offset(0f, next - offset)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y <= 0f || source != NestedScrollSource.UserInput || !pulling()) return Offset.Zero
        // The pull moves the content half as far as the finger.
        state.updateOffset((state.offset.floatValue + available.y / 2f).coerceAtMost(state.extent))
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (state.offset.floatValue <= 0f || !pulling()) return Velocity.Zero
        if (state.currentState() == ThresholdState) {
            onRefresh.invoke()
        } else {
            state.pendingAnimation = scope.launch {
                Animatable(state.offset.floatValue).animateTo(state.target, tween(200)) { state.updateOffset(value) }
            }
        }
        return available
    }
}
