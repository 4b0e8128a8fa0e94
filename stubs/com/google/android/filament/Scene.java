// Stand-in: Filament's Scene (the renderer is not served here): the set of entities to draw and the indirect light.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Entities are held as a set of ints, so adding one twice keeps one copy. The renderable and light
 * counts are recounted from the engine's managers on each call.
 */
public class Scene {
    private final Engine engine;
    private final Set<Integer> entities = new LinkedHashSet<>();
    private IndirectLight indirectLight;

    Scene(Engine engine) {
        this.engine = engine;
    }

    public void addEntity(int entity) {
        entities.add(entity);
    }

    public void addEntities(int[] list) {
        for (int entity : list) {
            entities.add(entity);
        }
    }

    public void removeEntity(int entity) {
        entities.remove(entity);
    }

    public void removeEntities(int[] list) {
        for (int entity : list) {
            entities.remove(entity);
        }
    }

    public boolean hasEntity(int entity) {
        return entities.contains(entity);
    }

    public int getEntityCount() {
        return entities.size();
    }

    public int getRenderableCount() {
        int count = 0;
        for (int entity : entities) {
            if (engine.getRenderableManager().hasComponent(entity)) {
                count++;
            }
        }
        return count;
    }

    public int getLightCount() {
        int count = 0;
        for (int entity : entities) {
            if (engine.getLightManager().hasComponent(entity)) {
                count++;
            }
        }
        return count;
    }

    public void setIndirectLight(IndirectLight light) {
        indirectLight = light;
    }

    public IndirectLight getIndirectLight() {
        return indirectLight;
    }

    void clear() {
        entities.clear();
        indirectLight = null;
    }
}
