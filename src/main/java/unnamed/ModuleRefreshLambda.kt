package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * The Modules list's refresh (a merged Function0 in the compiled app; kind 17 is the only one the tree builds):
 * a pull past the threshold gives a tick and asks the view model to list the modules again.
 */
class ModuleRefreshLambda(
    @JvmField val actions: ModuleActions,
    @JvmField val haptic: HapticFeedback,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
        actions.onRefresh.invoke()
    }
}
