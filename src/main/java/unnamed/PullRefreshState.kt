package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Job

/**
 * The pull-to-refresh box's state (PullToRefresh.rememberState); ProgressCalculator derives its values. Distances
 * are in pixels: a pull past threshold refreshes on release and the indicator rests there while refreshing;
 * secondThreshold is the indicator's own height; extent is the farthest pull.
 */
class PullRefreshState(@JvmField val threshold: Float, @JvmField val secondThreshold: Float, @JvmField val extent: Float) {
    @JvmField val offset = mutableFloatStateOf(0f)

    // 0 to 1 while the "refreshed" label fades out.
    @JvmField val fade = mutableFloatStateOf(0f)

    // The running settle or finish animation; the snap to the resting place waits for it.
    @JvmField var pendingAnimation: Job? = null

    // The range the resting offset is held to, and the offset the box returns to after a release.
    @JvmField val anchor = 0f..extent
    @JvmField var target = 0f

    // The indicator arc: full once the offset passes the smaller threshold.
    @JvmField val progressState: State<Float> = derivedStateOf { ProgressCalculator(this, 5.toByte()).invoke() as Float }

    // SettlingState while the owner refreshes, FinishingState while the box closes; else the offset decides.
    internal var phase by mutableStateOf<PullState?>(null)

    fun currentState(): PullState = phase ?: when {
        offset.floatValue <= 0f -> IdleState
        offset.floatValue >= threshold -> ThresholdState
        else -> PullingState
    }

    fun getProgress() = if (threshold > 0f) offset.floatValue / threshold else 0f

    fun updateOffset(value: Float) {
        offset.floatValue = value
    }

    fun applyTarget(value: Float) {
        target = value
    }
}

/** Where a pull-to-refresh box is: idle, pulled (past the threshold: ThresholdState), refreshing, closing. */
sealed interface PullState

object IdleState : PullState

object PullingState : PullState

object ThresholdState : PullState

object SettlingState : PullState

object FinishingState : PullState

object Clamp {
    @JvmStatic
    fun resolve(value: Float, range: ClosedFloatingPointRange<Float>) = value.coerceIn(range)
}
