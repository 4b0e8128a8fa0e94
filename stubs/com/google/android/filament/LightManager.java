// Stand-in: Filament's LightManager (the renderer is not served here): the light components by entity.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

/**
 * Only a light's type and intensity are kept, so direction, color, shadows and sun settings are
 * dropped, unlike Filament, which applies them. The getters take the entity where Filament takes
 * an instance.
 */
public class LightManager {
    public enum Type { SUN, DIRECTIONAL, POINT, FOCUSED_SPOT, SPOT }

    private final Map<Integer, Builder> lights = new HashMap<>();

    public boolean hasComponent(int entity) {
        return lights.containsKey(entity);
    }

    public Type getType(int entity) {
        return lights.get(entity).type;
    }

    public float getIntensity(int entity) {
        return lights.get(entity).intensity;
    }

    void destroy(int entity) {
        lights.remove(entity);
    }

    public static class Builder {
        final Type type;
        float intensity;

        public Builder(Type type) {
            this.type = type;
        }

        public Builder intensity(float intensity) {
            this.intensity = intensity;
            return this;
        }

        public Builder direction(float x, float y, float z) {
            return this;
        }

        public Builder color(float r, float g, float b) {
            return this;
        }

        public Builder castShadows(boolean enable) {
            return this;
        }

        public Builder sunAngularRadius(float radius) {
            return this;
        }

        public Builder sunHaloSize(float size) {
            return this;
        }

        public void build(Engine engine, int entity) {
            engine.getLightManager().lights.put(entity, this);
        }
    }
}
