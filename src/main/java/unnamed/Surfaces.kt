package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

/** How a card answers a press: Sink shrinks it a little while it is held; null, none. */
enum class SurfaceStyle { Sink }

/** The UI kit's card, as the tree's Java calls it, over material3's Surface. */
object Surfaces {
    /**
     * default bits: 2 cornerRadius (16 dp), 0x10 showIndication (true); 8 and 0x80 stand for the kit's colour and
     * long press, which this card leaves at theirs (the theme's container colour, none). content is a tree block.
     */
    @JvmStatic
    fun card(
        modifier: Modifier, cornerRadius: Float, insideMargin: PaddingValues, pressFeedback: SurfaceStyle?,
        showIndication: Boolean, onClick: Function0<*>?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        Card(
            modifier, if (default and 2 != 0) 16f else cornerRadius, insideMargin, pressFeedback,
            if (default and 0x10 != 0) true else showIndication, onClick, realComposable(content),
        )
    }
}

@Composable
private fun Card(
    modifier: Modifier, cornerRadius: Float, insideMargin: PaddingValues, pressFeedback: SurfaceStyle?,
    showIndication: Boolean, onClick: Function0<*>?, content: @Composable () -> Unit,
) {
    val interactions = remember { MutableInteractionSource() }
    val pressed by interactions.collectIsPressedAsState()
    val clickable = if (onClick == null) Modifier else {
        Modifier.clickable(interactions, if (showIndication) ripple() else null) { onClick.invoke() }
    }
    Surface(
        modifier.scale(if (pressFeedback == SurfaceStyle.Sink && pressed) 0.97f else 1f),
        shape = RoundedCornerShape(cornerRadius.dp), color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        Box(clickable.padding(insideMargin)) { content() }
    }
}
