// Stand-in: the button kit ButtonContent composes with (a library's or the app's UI kit whose code is not in the tree;
// nothing in the tree builds a ButtonContent): its state, the providers it remembers, the effect it launches, the draw
// and layer blocks of its modifiers and the two composables it calls. A plain version of each, enough to run:
// the button shows its label, subtitle and content.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope

/** Whether the button has run its click effect. */
class ButtonState {
    var clicked by mutableStateOf(false)
}

/** Hands the button's coroutine scope to the given callback. */
class ScopeNodeProvider(private val scope: CoroutineScope, private val callback: Function1<Any?, *>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = callback.invoke(scope)
}

/** The icon, from the icon provider. */
class IconNodeProvider(private val icon: Function0<*>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = icon.invoke()
}

/** The launched effect (kind 12 of a merged suspend lambda): marks the state clicked once the click value is set. */
class DeferredRunner(
    private val state: ButtonState,
    private val onClick: Animatable<*, *>,
    private val indication: MutableFloatState,
    private val unused: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.clicked = (onClick.value as? Float ?: 0f) > 0f
    }
}

/** Draws the indication behind the centred box: a circle in the primary colour, as opaque as the indication. */
class ColorBinder(private val primary: Long, private val indication: MutableFloatState, private val onLongClick: Animatable<*, *>) :
    (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) =
        scope.drawCircle(Color(primary.toULong()), alpha = indication.floatValue.coerceIn(0f, 1f))
}

/** The button's layer: its shape, clipped while selected. */
class ShapeBinder(private val kind: Byte, private val onSecondaryClick: Animatable<*, *>, private val shape: Shape, private val selected: Boolean) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = shape
        scope.clip = selected
    }
}

object ButtonRenderer {
    /** The button's background part; the plain version shows nothing of its own. */
    @JvmStatic
    fun render(state: ButtonState, enabled: Boolean, scope: Function0<*>, icon: Function0<*>, composer: Composer, changed: Int, default: Int) {
    }

    /** The button: its label, its subtitle and its content, one under another. */
    @JvmStatic
    fun renderButton(
        label: String, labelColor: Long, subtitle: String, subtitleColor: Long, color3: Long, color4: Long, color5: Long,
        animated: Boolean, onClick: Animatable<*, *>, textStyle: TextStyle, icon: Function0<*>, selected: Boolean,
        modifier: Modifier, iconTint: ColorProducer, iconSize: Float, iconTintAlt: ColorProducer, content: KeyedComposable,
        composer: Composer, changed: Int,
    ) = runComposable(composer) {
        Column(modifier) {
            Text(label, style = textStyle)
            Text(subtitle, style = textStyle)
            realComposable<@Composable () -> Unit>(content)()
        }
    }
}
