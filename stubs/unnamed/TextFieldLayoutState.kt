// Stand-in: the pieces of compose-foundation's legacy text field that ActionDispatcher2's kind 0 (CoreTextField's
// onGloballyPositioned) inlined and that the library keeps internal: the field's state (handle and toolbar visibility,
// its coordinates and layout), its value's selection (a packed TextRange), the layout proxy's
// coordinates, the input session and its owner, and the to-root matrix callback (the handle state is foundation's own
// HandleState, internal there). The text input session's update is handed on to the platform TextInputSession the
// holder wraps.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

/** The field's value as the callback reads it: its selection, packed. */
class FieldValue(@JvmField val value: TextFieldValue) {
    @JvmField val selection: Long = TextRangeUnpacker.pack(value.selection.start, value.selection.end)
}

class TextLayoutResultProxy(@JvmField var handleInfo: SelectionHandleInfo?) {
    @JvmField var innerCoordinates: LayoutCoordinates? = null
    @JvmField var outerCoordinates: LayoutCoordinates? = null
}

/** The platform input session and the owner that knows which session is active. */
class TextInputSessionHolder(@JvmField val owner: SessionOwner, @JvmField val input: SessionInput)

class SessionOwner {
    @JvmField val active = AtomicReference<TextInputSessionHolder?>()
}

class SessionInput(private val session: TextInputSession) {
    fun updateLayout(value: FieldValue, mapping: OffsetMapping, layout: SelectionHandleInfo?, toRoot: Function1<Matrix, Unit>, root: Rect, local: Rect) {
        if (layout != null) session.updateTextLayoutResult(value.value, mapping, layout.layout, toRoot, root, local)
    }

    fun notifyFocusedRect(rect: Rect) {
        session.notifyFocusedRect(rect)
    }
}

/** The to-root transform of coordinates (the tag is the build's lambda-class tag). */
class BoundsRequest(@JvmField val coordinates: LayoutCoordinates, tag: Byte) : Function1<Matrix, Unit> {
    override fun invoke(matrix: Matrix) {
        coordinates.transformToScreen(matrix)
    }
}

class LegacyTextFieldState {
    @JvmField val cursorHandleVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val toolbarVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val startHandleVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val endHandleVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var coordinates: LayoutCoordinates? = null
    @JvmField var session: TextInputSessionHolder? = null
    @JvmField var focused: Boolean = false
    @JvmField var handleState: HandleState = HandleState.None
    @JvmField var layout: TextLayoutResultProxy? = null

    fun getLayout(): TextLayoutResultProxy? = layout

    fun getHandleState(): HandleState = handleState

    fun hasFocus(): Boolean = focused

    companion object {
        /** notifyFocusedRect: the session learns where the cursor is (nothing to tell without a layout or focus). */
        @JvmStatic fun updateFocusedRect(state: LegacyTextFieldState, value: FieldValue, mapping: OffsetMapping) {
            val session = state.session ?: return
            val layout = state.layout?.handleInfo ?: return
            if (!state.focused) return
            val offset = mapping.originalToTransformed(TextRange(value.selection.toInt()).max)
            val rect = if (offset < layout.layout.layoutInput.text.length) layout.layout.getBoundingBox(offset)
            else Rect(0f, 0f, 1f, layout.layout.size.height.toFloat())
            session.input.notifyFocusedRect(rect)
        }
    }
}
