// Adapter: Compose's platform gradient shader factory (ActualSweepGradientShader), handed on to android.graphics.
package unnamed

import android.graphics.Shader
import android.graphics.SweepGradient

object ShaderFactory {
    /** SweepGradientShader(center, colors, colorStops) with the colours already as ARGB ints. */
    fun sweepGradient(center: Long, colors: IntArray, stops: FloatArray?): Shader =
        SweepGradient(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt()), colors, stops)
}
