package cam.su.kernel.ui.component.miuix.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The floating bottom bar's indicator: a position counted in tabs that springs, damped, to the
 * selected tab and follows a drag; pulled past either end it moves only a third as far. Drawn at
 * translationX = factor × value.
 */
class DampedDragAnimation(
    private val scope: CoroutineScope,
    initialValue: Float,
    private val valueRange: ClosedFloatingPointRange<Float>,
) {
    private val position = Animatable(initialValue)
    private var dragValue = initialValue

    /** Pixels per unit of value: one tab's width, set by the layout. */
    var factor by mutableFloatStateOf(0f)

    val value: Float get() = position.value

    var isDragging by mutableStateOf(false)
        private set

    fun animateToValue(target: Float) {
        scope.launch {
            position.animateTo(target.coerceIn(valueRange), spring(dampingRatio = 0.7f, stiffness = Spring.StiffnessMediumLow))
        }
    }

    fun onDragStarted() {
        isDragging = true
        dragValue = position.value
    }

    /** A drag by delta pixels. */
    fun onDrag(delta: Float) {
        if (factor <= 0f) return
        dragValue += delta / factor
        val start = valueRange.start
        val end = valueRange.endInclusive
        val shown = when {
            dragValue < start -> start + (dragValue - start) / 3f
            dragValue > end -> end + (dragValue - end) / 3f
            else -> dragValue
        }
        scope.launch { position.snapTo(shown) }
    }

    /** Ends a drag; gives the tab the indicator was let go nearest to. */
    fun onDragStopped(): Int {
        isDragging = false
        return dragValue.coerceIn(valueRange).roundToInt()
    }
}
