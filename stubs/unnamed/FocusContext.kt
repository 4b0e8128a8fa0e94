// Adapter: the tree's haptics handle (FocusContext; a perform(type) with the platform's feedback constants), over
// androidx.compose.ui.hapticfeedback.HapticFeedback.
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class FocusContext(private val feedback: HapticFeedback) {
    // Compose's feedback types on Android are the platform's constants (21 toggle on, 22 toggle off, ...).
    fun perform(type: Int) = feedback.performHapticFeedback(HapticFeedbackType(type))
}
