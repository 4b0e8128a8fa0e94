package unnamed;

import com.google.android.filament.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The named textures of the slimes' costumes, made after the asset loads: one RenderTaskRunnable
 * per slime runs on the executor. Until then the materials show the white placeholder.
 */
public final class RenderTask {
    public final ModelAnimator owner;
    public final Executor executor;
    /** Per slime, the texture specs its costume uses (each name once). */
    public final List<List<TextureSpec>> specs = new ArrayList<>();
    /** The textures made so far, by name; slimes that share a name share the texture. */
    public final Map<String, Texture> made = new HashMap<>();
    public boolean cancelled;

    public RenderTask(ModelAnimator owner, Executor executor) {
        this.owner = owner;
        this.executor = executor;
        for (int i = 0; i < ModelAnimator.SLIMES; i++) {
            specs.add(new ArrayList<>());
        }
    }

    public void add(int slime, TextureSpec spec) {
        if (spec == null) {
            return;
        }
        for (TextureSpec known : specs.get(slime)) {
            if (known.name.equals(spec.name)) {
                return;
            }
        }
        specs.get(slime).add(spec);
    }

    /** Stops the runnables that have not run yet and frees the textures made. */
    public void cancel() {
        cancelled = true;
        for (Texture texture : made.values()) {
            owner.engine.destroyTexture(texture);
        }
        made.clear();
    }
}
