// Adapter: Compose's ShaderBrush for brushes the app writes itself, with the shader made from a packed Size.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

abstract class BrushBase : ShaderBrush() {
    /** ShaderBrush.createShader(size), the size packed as width in the high 32 bits, height in the low 32. */
    abstract fun createShader(size: Long): Shader

    final override fun createShader(size: Size): Shader = createShader(size.packedValue)
}
