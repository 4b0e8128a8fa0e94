// Stand-in: fills a text context menu (compose-foundation's is internal): cut, copy, paste and select all, as the selection allows.
package unnamed

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

object ContextMenus {
    // range is a boxed TextRange (a value-class parameter would mangle the name Java calls).
    @JvmStatic
    fun show(
        builder: MenuBuilder, context: Context, editable: Boolean, text: AnnotatedString?, range: Any?,
        menuState: Any?, onItem: (Any?) -> Any?
    ) {
        val selected = text != null && range is TextRange && !range.collapsed
        fun add(label: Int, id: Int) = builder.item(context.getString(label)) { onItem(id); Unit }
        if (editable && selected) add(android.R.string.cut, android.R.id.cut)
        if (selected) add(android.R.string.copy, android.R.id.copy)
        if (editable) add(android.R.string.paste, android.R.id.paste)
        if (text != null && text.isNotEmpty()) add(android.R.string.selectAll, android.R.id.selectAll)
    }
}
