// Adapter: Compose's platform gradient shader factory (ActualSweepGradientShader), handed on to android.graphics; and
// the runtime shaders GaussianBlur compiles, one per key.
package unnamed

import android.graphics.RuntimeShader
import android.graphics.Shader
import android.graphics.SweepGradient

object ShaderFactory {
    /** SweepGradientShader(center, colors, colorStops) with the colours already as ARGB ints. */
    fun sweepGradient(center: Long, colors: IntArray, stops: FloatArray?): Shader =
        SweepGradient(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt()), colors, stops)

    private val shaders = HashMap<String, ShaderHolder>()

    /** The shader compiled from source under key, compiled on the first request only. */
    fun getOrCreate(key: String, source: String): ShaderHolder =
        synchronized(shaders) { shaders.getOrPut(key) { ShaderHolder(RuntimeShader(source)) } }
}
