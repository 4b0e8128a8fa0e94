// Adapter: material3 Icon(ImageVector) as the tree's Java calls it (IconImage.Icon), handed on to androidx.compose.material3.
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconImage {
    // default: 4 modifier, 8 tint (LocalContentColor).
    @JvmStatic
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer) {
        androidx.compose.material3.Icon(
            imageVector, contentDescription,
            modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
            tint = if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong())
        )
    }
}
