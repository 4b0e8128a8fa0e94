package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An item of a page's list, a tree block (merged; kind 0 ends SwitchedSuspendLambda kind 1's rows, kind 1 the Log
 * page's list; both alike): room of amount dp, which keeps the last row clear of the floating bottom bar.
 */
class ProgressHandler(@JvmField val amount: Float, @JvmField val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { Spacer(Modifier.height(amount.dp)) }
        return Unit
    }
}
