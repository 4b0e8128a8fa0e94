// Adapter: the members of a packed androidx.compose.ui.unit.Constraints that Java cannot call.
package unnamed

import androidx.compose.ui.unit.Constraints

object ConstraintsUtil {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
}
