package unnamed

import androidx.compose.runtime.MutableState

/**
 * A click on a control that changes its state (merged). Kind 5, the Log page's switch row: flips the Boolean that
 * shows only the denied requests. Kind 14, the click action of SwitchedSuspendLambda kind 4's value range (no
 * caller; a guess): moves the value to the range's other end.
 */
class ToggleHandler(@JvmField val range: Range?, @JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : () -> Boolean {
    constructor(state: MutableState<Any?>, kind: Byte) : this(null, state, kind)

    override fun invoke(): Boolean {
        if (kind.toInt() == 5) {
            state.value = state.value != true
        } else {
            state.value = if (state.value == range!!.end) range.start else range.end
        }
        return true
    }
}
