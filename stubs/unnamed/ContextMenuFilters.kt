// Stand-in: the pieces of compose-foundation's text context menu that WaveRenderer.createFilteredFlow inlined and
// that the library keeps internal (the builder scope's component and filter lists, its traversal key, the function
// reference to addFilter). The components are the library's own (TextContextMenuComponent, TextContextMenuSeparator,
// TextContextMenuData). The library's data nodes answer only its internal key, so a traversal with this key finds no
// nodes: the filtered flow is the list the holder was given.
package unnamed

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.FunctionReferenceImpl

/** MutableVector as the inlined code reads it: its backing array and size as fields, and its list view. */
class ItemVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0
    @JvmField var listView: VectorList? = null

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
        return true
    }

    fun removeAt(index: Int): Any? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }

    fun isEmpty(): Boolean = size == 0
}

/** MutableVector.asMutableList: a list over the vector (the tag is the build's lambda-class tag). */
class VectorList(@JvmField val vector: ItemVector, tag: Byte) : java.util.AbstractList<TextContextMenuComponent>() {
    override val size: Int get() = vector.size

    override fun get(index: Int): TextContextMenuComponent = vector.content[index] as TextContextMenuComponent
}

/** The builder scope's lists: the components collected and the filters they must pass. */
class FilterHolder {
    @JvmField val items = ItemVector()
    @JvmField val filters = ItemVector()

    fun addFilter(filter: Function1<TextContextMenuComponent, Boolean>) {
        filters.add(filter)
    }
}

/** The reference `holder::addFilter` (the tag is the build's lambda-class tag). */
class FunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, tag: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(filter: Any?): Any? {
        (boundReceiver as FilterHolder).addFilter(filter as Function1<TextContextMenuComponent, Boolean>)
        return Unit
    }
}

/** The traversal's two lambdas: the collector of a holder, and the visitor that hands each data node to it. */
class FilterLambda(@JvmField val target: Any?, @JvmField val addFilter: Any?) :
    Function1<TraversableNode, TraversableNode.Companion.TraverseDescendantsAction> {
    constructor(holder: FilterHolder, tag: Byte) : this(holder, null as Any?)

    override fun invoke(node: TraversableNode): TraversableNode.Companion.TraverseDescendantsAction =
        TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
}

/** The traversal key of the context menu's data nodes. */
object FilterKey
