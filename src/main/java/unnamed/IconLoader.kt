/*
 * Runs one of two suspend jobs, chosen by the constructor that built the instance. The first loads
 * an icon of the given size through IconCache and stores it in a MutableState. The second, run
 * with a produceState scope as receiver, loads shell info on the IO dispatcher and publishes it,
 * or null on failure. The kind byte set in each constructor selects the branch in invoke.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Kind 0 loads an application icon into a state, kind 1 produces shell info for a package.
class IconLoader : suspend (Any?) -> Unit {
    private val kind: Byte
    private val context: Context
    private val info: Parcelable
    private val size: Int
    /**
     * Set only by the kind 0 constructor and stays null for kind 1.
     */
    private var result: MutableState<Bitmap?>? = null

    constructor(context: Context, info: ApplicationInfo, size: Int, result: MutableState<Bitmap?>) {
        kind = 0
        this.context = context
        this.info = info
        this.size = size
        this.result = result
    }

    constructor(size: Int, context: Context, info: PackageInfo) {
        kind = 1
        this.context = context
        this.info = info
        this.size = size
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        if (kind.toInt() == 0) {
            // Cannot be null here, because kind 0 comes only from the constructor that sets
            // result.
            val state = result!!
            val app = info as ApplicationInfo
            val icon = IconCache.loadIcon(context, app, size)
            state.value = icon
            return
        }
        // Kind 1 must be invoked with a ProduceStateScope receiver; any other receiver throws
        // ClassCastException here.
        val state = receiver as ProduceStateScope<ShellInfo?>
        val pkgInfo = info as PackageInfo

        // Any failure leaves the produced value empty
        state.value = runCatching {
            // A ClassCastException from this cast is also caught by runCatching and yields null.
            withContext(Dispatchers.IO, ShellInfoLoader(size, context, pkgInfo)) as ShellInfo
        }.getOrNull()
    }
}
