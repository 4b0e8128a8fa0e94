// Adapter: the Compose Rect (androidx.compose.ui.geometry.Rect: left, top, right, bottom) with its edges as fields.
package unnamed

class Cursor2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
