/*
 * Runs on RenderTask's executor for one slime. It returns at once if the task was cancelled or no
 * asset is loaded. Otherwise, for each of the slime's specs, it reuses the texture already made
 * under that name or builds a square sRGB texture from the spec's pixels. It then binds that
 * texture to every material instance that has the same name.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.filament.MaterialInstance;
import com.google.android.filament.Texture;
import com.google.android.filament.TextureSampler;
import com.google.android.filament.android.TextureHelper;

/** Makes one slime's named textures and binds each to the materials of that name. */
public final class RenderTaskRunnable implements Runnable {
    public final RenderTask task;
    public final int slime;

    public RenderTaskRunnable(RenderTask task, int slime) {
        this.task = task;
        this.slime = slime;
    }

    @Override
    public void run() {
        ModelAnimator owner = task.owner;
        // Checked before building so that a cancelled task makes no new textures after cancel()
        // has freed the ones it made.
        if (task.cancelled || owner.asset == null) {
            return;
        }
        for (TextureSpec spec : task.specs.get(slime)) {
            // Slimes whose specs share a name get the same texture from this shared map.
            Texture texture = task.made.get(spec.name);
            if (texture == null) {
                int size = spec.size();
                Bitmap bitmap = Bitmap.createBitmap(spec.pixels(), size, size, Bitmap.Config.ARGB_8888);
                texture = new Texture.Builder().width(size).height(size).levels(1).sampler(Texture.Sampler.SAMPLER_2D)
                        .format(Texture.InternalFormat.SRGB8_A8).build(owner.engine);
                TextureHelper.setBitmap(owner.engine, texture, 0, bitmap);
                task.made.put(spec.name, texture);
            }
            // This binds across the whole asset's materials, not only this slime's.
            for (MaterialInstance material : owner.asset.getInstance().getMaterialInstances()) {
                if (spec.name.equals(material.getName())) {
                    material.setParameter("baseColorMap", texture, new TextureSampler());
                }
            }
        }
    }
}
