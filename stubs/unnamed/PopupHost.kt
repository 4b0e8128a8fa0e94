// Stand-in: compose-ui's PopupLayout (internal to the library): the view a Popup adds to the window manager (windowManager) with its
// layout parameters (params); updateParameters takes the popup's settings as updateParameters does. dispose() is what the DisposableEffect
// result (ActionWrapper kind 2) runs to take the view off the window again.
package unnamed

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupProperties

class PopupHost(context: Context) : View(context) {
    @JvmField val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @JvmField val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
    @JvmField var onDismiss: Function0<Any?>? = null
    @JvmField var properties: PopupProperties = PopupProperties()

    /** updateParameters(onDismissRequest, properties, testTag, layoutDirection, density). */
    fun updateParameters(onDismiss: Function0<Any?>?, properties: PopupProperties, testTag: String, direction: LayoutDirection, density: Density) {
        this.onDismiss = onDismiss
        this.properties = properties
        tag = testTag
        layoutDirection = if (direction == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        if (isAttachedToWindow) windowManager.updateViewLayout(this, params)
    }

    /** The popup's onDispose (ActionWrapper kind 2): take the view off the window again. */
    fun dispose() {
        windowManager.removeViewImmediate(this)
    }
}
