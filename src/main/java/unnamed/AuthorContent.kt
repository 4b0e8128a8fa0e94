package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The card body of a repository module (AuthorItemContent kind 0): its name and summary. Colours are packed. */
class AuthorHeader(
    @JvmField val module: ModuleInfo, @JvmField val titleColor: Long, @JvmField val textColor: Long,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { ModuleCardText(module, null, titleColor, textColor) }
        return Unit
    }
}

/** The card body of a repository module (AuthorItemContent kind 1): its name, "author: name" and summary. */
class AuthorIcon(
    @JvmField val module: ModuleInfo, @JvmField val authorLabel: String, @JvmField val titleColor: Long,
    @JvmField val textColor: Long,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { ModuleCardText(module, authorLabel, titleColor, textColor) }
        return Unit
    }
}

@Composable
private fun ModuleCardText(module: ModuleInfo, authorLabel: String?, titleColor: Long, textColor: Long) {
    val text = Color(textColor.toULong())
    Column {
        Text(module.name, style = MaterialTheme.typography.titleMedium, color = Color(titleColor.toULong()))
        if (authorLabel != null) Text("$authorLabel: ${module.author}", style = MaterialTheme.typography.bodySmall, color = text)
        Text(module.summary, style = MaterialTheme.typography.bodyMedium, color = text)
    }
}
