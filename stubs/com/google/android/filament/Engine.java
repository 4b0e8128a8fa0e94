// Stand-in: Filament's Engine (the renderer is not served here). It keeps what the app builds (textures, transforms,
// renderables, lights) so that the scene can be inspected; it draws nothing.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

public class Engine {
    final Set<Texture> textures = new LinkedHashSet<>();
    private final TransformManager transformManager = new TransformManager();
    private final RenderableManager renderableManager = new RenderableManager();
    private final LightManager lightManager = new LightManager();
    private boolean valid = true;

    public static Engine create() {
        return new Engine();
    }

    public boolean isValid() {
        return valid;
    }

    public Renderer createRenderer() {
        return new Renderer();
    }

    public Scene createScene() {
        return new Scene(this);
    }

    public View createView() {
        return new View();
    }

    public Camera createCamera(int entity) {
        return new Camera(entity);
    }

    public SwapChain createSwapChain(Object surface, long flags) {
        return new SwapChain(surface, flags);
    }

    public TransformManager getTransformManager() {
        return transformManager;
    }

    public RenderableManager getRenderableManager() {
        return renderableManager;
    }

    public LightManager getLightManager() {
        return lightManager;
    }

    /** The live textures, in the order they were built. */
    public Set<Texture> getTextures() {
        return textures;
    }

    public void destroyTexture(Texture texture) {
        textures.remove(texture);
    }

    public void destroySwapChain(SwapChain swapChain) {
        swapChain.destroyed = true;
    }

    public void destroyIndirectLight(IndirectLight light) {
        textures.remove(light.getReflectionsTexture());
    }

    /**
     * This body is empty, whereas Filament's Engine frees the material.
     */
    public void destroyMaterial(Material material) {
    }

    public void destroyRenderer(Renderer renderer) {
    }

    public void destroyView(View view) {
    }

    public void destroyScene(Scene scene) {
        scene.clear();
    }

    public void destroyCameraComponent(int entity) {
    }

    /** Drops every component of the entity. */
    public void destroyEntity(int entity) {
        transformManager.destroy(entity);
        renderableManager.destroy(entity);
        lightManager.destroy(entity);
    }

    /**
     * This only marks the engine invalid and forgets its textures, whereas Filament's destroy also
     * releases the native engine.
     */
    public void destroy() {
        valid = false;
        textures.clear();
    }
}
