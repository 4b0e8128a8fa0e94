// Stand-in: Filament's MaterialInstance (the renderer is not served here): its name and the textures bound to it.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class MaterialInstance {
    private final String name;
    private final Map<String, Texture> textures = new HashMap<>();

    public MaterialInstance(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParameter(String parameter, Texture texture, TextureSampler sampler) {
        textures.put(parameter, texture);
    }

    /** The texture bound to the parameter, or null. */
    public Texture getTexture(String parameter) {
        return textures.get(parameter);
    }
}
