// Stand-in: the types of TaggedFunction2's library kinds whose code is not in the tree and that nothing in the tree
// builds or reads: only the state those kinds read and write, and for the controller the calls they make.
package unnamed

import androidx.collection.MutableLongList
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** Kind 5 restores a Segments from its saved list: its elements, their longs (four each) and three ints. */
class Segments(
    @JvmField val elements: List<SegmentElement?>, @JvmField val values: MutableLongList,
    @JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int,
)

/** A Segments element; its saved form is not in the tree, so its saver keeps it as it is. */
class SegmentElement {
    class Saved {
        @JvmField val saver: Saver<Any?, Any> = autoSaver()
    }

    companion object {
        @JvmField val INSTANCE = Saved()
    }
}

/** Kind 8 resets one. */
interface JsonElementView {
    fun reset()
}

/** Kinds 17 and 18 step and cancel an attached session's controller. */
abstract class Session {
    @JvmField var controller: Controller? = null
    @JvmField var source: StepSource? = null
    @JvmField var pending: PendingStep? = null

    abstract fun isAttached(): Boolean
}

interface StepSource {
    fun next(): Function1<*, *>?

    fun current(): Any?
}

interface PendingStep

abstract class Controller {
    @JvmField var cancelled = false
    @JvmField var pending: Any? = null
    @JvmField var pendingResult: Any? = null
    @JvmField var next: Function1<*, *>? = null

    abstract fun finish()

    abstract fun trampoline(session: Session, first: Long, second: Long)

    abstract fun cancel(pending: PendingStep)
}

/** Kind 20 sizes one by its scale: a minimum width, a weight, a size and rounded corners. */
class TileIconStyle {
    @JvmField var width = 0f
    @JvmField var scaleX = 1f
    @JvmField var weight = 0f
    @JvmField var sizeX = 0f
    @JvmField var sizeY = 0f
    @JvmField var cornerX = 0f
    @JvmField var cornerY = 0f
    @JvmField var cornerFlag = false
    @JvmField var cornerExtra = 0f

    companion object {
        @JvmStatic fun setup(style: TileIconStyle, weight: Float) {
            style.weight = weight
        }

        @JvmStatic fun setSize(style: TileIconStyle, x: Float, y: Float) {
            style.sizeX = x
            style.sizeY = y
        }

        @JvmStatic fun setRounded(style: TileIconStyle, x: Float, y: Float, flag: Boolean, extra: Float) {
            style.cornerX = x
            style.cornerY = y
            style.cornerFlag = flag
            style.cornerExtra = extra
        }
    }
}

/** Kind 27 keys a list by an item's value. */
class Item(@JvmField val value: Any?)

/** The default kind restores a Config from its saved list of eight entries. */
data class Config(
    val first: String?, val second: String, val third: String?, val fourth: String?, val fifth: Boolean, val sixth: Boolean,
    val seventh: String?, val eighth: String?,
) {
    companion object
}
