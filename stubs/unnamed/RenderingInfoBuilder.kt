// Adapter: API 36's AccessibilityNodeInfo.ExtraRenderingInfo.Builder (text and link colours) and AccessibilityEvent's
// text change types, as TextAccessibility calls them. The SDK 35 android.jar the build compiles against lacks both, so
// they are handed on to the platform by name where it has them (API 36 and up); below that the info is an empty one
// and the event keeps no text change types, as the platform itself has none there.
package unnamed

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo.ExtraRenderingInfo

class RenderingInfoBuilder {
    private val builder: Any? = builderClass?.getConstructor()?.newInstance()

    fun setTextColor(color: Int) = set("setTextColor", color)

    fun setLinkTextColor(color: Int) = set("setLinkTextColor", color)

    private fun set(name: String, color: Int) {
        builderClass?.getMethod(name, Int::class.javaPrimitiveType)?.invoke(builder, color)
    }

    fun build(): ExtraRenderingInfo = builderClass?.getMethod("build")?.invoke(builder) as ExtraRenderingInfo? ?: ExtraRenderingInfo.obtain()

    companion object {
        private val builderClass: Class<*>? =
            runCatching { Class.forName("android.view.accessibility.AccessibilityNodeInfo\$ExtraRenderingInfo\$Builder") }.getOrNull()

        private fun eventMethod(name: String, vararg types: Class<*>) =
            runCatching { AccessibilityEvent::class.java.getMethod(name, *types) }.getOrNull()

        @JvmStatic
        fun getTextChangeTypes(event: AccessibilityEvent): Int = eventMethod("getTextChangeTypes")?.invoke(event) as Int? ?: 0

        @JvmStatic
        fun setTextChangeTypes(event: AccessibilityEvent, types: Int) {
            eventMethod("setTextChangeTypes", Int::class.javaPrimitiveType!!)?.invoke(event, types)
        }
    }
}
