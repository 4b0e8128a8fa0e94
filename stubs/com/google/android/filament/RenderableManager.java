// Stand-in: Filament's RenderableManager (the renderer is not served here): per renderable entity its primitives
// (vertex and index counts, material) and its priority. An instance is the entity itself; 0 means none.
package com.google.android.filament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderableManager {
    /** One primitive as the stand-in keeps it. */
    public static final class Primitive {
        public final int vertexCount;
        public final int indexCount;
        public final MaterialInstance material;

        public Primitive(int vertexCount, int indexCount, MaterialInstance material) {
            this.vertexCount = vertexCount;
            this.indexCount = indexCount;
            this.material = material;
        }
    }

    private final Map<Integer, List<Primitive>> renderables = new HashMap<>();
    private final Map<Integer, Integer> priorities = new HashMap<>();

    public boolean hasComponent(int entity) {
        return renderables.containsKey(entity);
    }

    public int getInstance(int entity) {
        return renderables.containsKey(entity) ? entity : 0;
    }

    /** The stand-in's way to make a renderable (real Filament uses RenderableManager.Builder). */
    public void create(int entity, List<Primitive> primitives) {
        renderables.put(entity, new ArrayList<>(primitives));
        priorities.put(entity, 4);
    }

    public int getPrimitiveCount(int instance) {
        return renderables.get(instance).size();
    }

    public MaterialInstance getMaterialInstanceAt(int instance, int primitiveIndex) {
        return renderables.get(instance).get(primitiveIndex).material;
    }

    public List<Primitive> getPrimitives(int instance) {
        return renderables.get(instance);
    }

    public void setPriority(int instance, int priority) {
        priorities.put(instance, Math.max(0, Math.min(7, priority)));
    }

    public int getPriority(int instance) {
        return priorities.get(instance);
    }

    void destroy(int entity) {
        renderables.remove(entity);
        priorities.remove(entity);
    }
}
