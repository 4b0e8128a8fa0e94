// Stand-in: Filament's TransformManager (the renderer is not served here): each entity's local transform (a
// column-major 4x4) and its parent. An instance is the entity itself; 0 means none.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

/**
 * Only local transforms and parent links are stored. No world transform is derived from the parent
 * chain, as Filament does.
 */
public class TransformManager {
    private final Map<Integer, float[]> transforms = new HashMap<>();
    private final Map<Integer, Integer> parents = new HashMap<>();

    public boolean hasComponent(int entity) {
        return transforms.containsKey(entity);
    }

    public int getInstance(int entity) {
        return transforms.containsKey(entity) ? entity : 0;
    }

    public int create(int entity) {
        transforms.put(entity, new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
        return entity;
    }

    public void setParent(int instance, int parent) {
        parents.put(instance, parent);
    }

    public int getParent(int instance) {
        Integer parent = parents.get(instance);
        return parent == null ? 0 : parent;
    }

    public void setTransform(int instance, float[] localTransform) {
        transforms.put(instance, localTransform.clone());
    }

    public float[] getTransform(int instance, float[] out) {
        float[] local = transforms.get(instance);
        if (out == null) {
            out = new float[16];
        }
        System.arraycopy(local, 0, out, 0, 16);
        return out;
    }

    void destroy(int entity) {
        transforms.remove(entity);
        parents.remove(entity);
    }
}
