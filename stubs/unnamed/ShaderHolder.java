// Adapter: a compiled AGSL shader (android.graphics.RuntimeShader) and the render effect that runs a layer's content
// through it under a uniform name (RenderEffect.createRuntimeShaderEffect).
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;

public final class ShaderHolder {
    public final RuntimeShader shader;

    public ShaderHolder(RuntimeShader shader) {
        this.shader = shader;
    }

    public static RenderEffect toEffect(ShaderHolder holder, String uniformShaderName) {
        return RenderEffect.createRuntimeShaderEffect(holder.shader, uniformShaderName);
    }
}
