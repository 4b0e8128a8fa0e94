/*
 * Renders a glTF scene with Filament onto a transparent SurfaceView. The constructor builds the
 * engine, a translucent view with an orthographic camera, two lights, and image-based lighting
 * prefiltered from a painted bitmap. It also loads an asset produced through ModelAnimator, queues
 * four render tasks and plays four animations. attach hands the surface to UiHelper, whose
 * callbacks own swapChain and call resize. frame places each agent's entity in pixel space and
 * calls render, which throttles frames and draws only while a swap chain exists. destroy frees
 * everything once, after which frame and render return false.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.android.filament.Camera;
import com.google.android.filament.ColorGrading;
import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.IndirectLight;
import com.google.android.filament.LightManager;
import com.google.android.filament.Material;
import com.google.android.filament.Renderer;
import com.google.android.filament.Scene;
import com.google.android.filament.SwapChain;
import com.google.android.filament.Texture;
import com.google.android.filament.ToneMapper;
import com.google.android.filament.View;
import com.google.android.filament.Viewport;
import com.google.android.filament.android.TextureHelper;
import com.google.android.filament.android.UiHelper;
import com.google.android.filament.gltfio.AssetLoader;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.android.filament.gltfio.ResourceLoader;
import com.google.android.filament.gltfio.UbershaderProvider;
import com.google.android.filament.utils.IBLPrefilterContext;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ModelViewer {

    /**
     * Null until a native window arrives and again after the surface detaches; render skips frames
     * while it is null.
     */
    public SwapChain swapChain;
    /**
     * Set by resize; frame flips each agent's y against surfaceHeight.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Frame time of the last frame that passed the throttle; 0 means none yet, so the first call
     * is never throttled.
     */
    public long lastFrameNanos;
    /**
     * System.nanoTime at the start of each rendered frame; nothing in this class reads it.
     */
    public long frameStartNanos;
    /**
     * Set once by destroy; frame, render and any later destroy call check it first.
     */
    public boolean destroyed;

    public final Engine engine;
    public final Renderer renderer;
    public final Scene scene;
    public final View view;
    public final Camera camera;
    public final UiHelper uiHelper;
    public final UbershaderProvider ubershaderProvider;

    public final AssetLoader assetLoader;
    public final ResourceLoader resourceLoader;
    public final Material material;
    public final ModelAnimator animator;

    public final int sunLight;
    public final int directionalLight;

    public final IBLPrefilterContext iblPrefilter;
    public float exposure;
    /**
     * Chosen in the constructor from what the engine supports, and used each time a new native
     * window gets a swap chain.
     */
    public long swapChainFlags;
    public final IndirectLight indirectLight;
    public final FilamentAsset asset;

    /** The Home arena's overlay over the 3D view (FrameRenderer): its edge bands and its reveal. */
    public final EdgeFactors uiState = new EdgeFactors(0.06f, 0.12f);
    public final ExtraFlags accentState = new ExtraFlags();
    /** The Home arena's last frame as FrameRenderer hands it over: the four's poses, the theme shown and the overlay that draws it. */
    public Sprite[] arenaPoses;
    public int arenaTheme;
    public long arenaCamera;
    public Function1 arenaOverlay;

    /**
     * Only records the poses, theme, camera and overlay; layout, time, themes and lift are not
     * kept, and nothing is drawn here.
     */
    public void drawFrame(Physics layout, Sprite[] poses, float time, int theme, List themes, long camera, float lift, Function1 overlay) {
        this.arenaPoses = poses;
        this.arenaTheme = theme;
        this.arenaCamera = camera;
        this.arenaOverlay = overlay;
    }

    public ModelViewer(ByteBuffer buffer) {
        this.engine = Engine.create();
        this.renderer = this.engine.createRenderer();
        this.scene = this.engine.createScene();
        this.view = this.engine.createView();
        this.camera = this.engine.createCamera(EntityManager.get().create());

        UiHelper helper = new UiHelper(UiHelper.ContextErrorPolicy.DONT_CHECK);
        // A non-opaque UiHelper surface matches the translucent blend mode and the transparent
        // clear colour set below.
        helper.setOpaque(false);
        this.uiHelper = helper;

        this.ubershaderProvider = new UbershaderProvider(this.engine);
        this.assetLoader = new AssetLoader(this.engine, this.ubershaderProvider, EntityManager.get());
        AssetLoader assetLoader = this.assetLoader;
        this.resourceLoader = new ResourceLoader(this.engine);
        // A non-null buffer is built into a Material that ModelAnimator receives; with a null
        // buffer, material stays null.
        this.material = buffer != null ? new Material.Builder().payload(buffer, buffer.remaining()).build(this.engine) : null;
        this.animator = new ModelAnimator(this.engine, assetLoader, this.resourceLoader, this.scene, true, this.material);

        this.sunLight = EntityManager.get().create();
        this.directionalLight = EntityManager.get().create();
        this.iblPrefilter = new IBLPrefilterContext(this.engine);
        this.exposure = 1.0f;

        this.view.setScene(this.scene);
        this.view.setCamera(this.camera);
        this.view.setBlendMode(View.BlendMode.TRANSLUCENT);
        // With an sRGB swap chain, post-processing is turned off. Without one, post-processing
        // stays on, and the else branch gives it a linear tone mapper, 4x MSAA, and neither FXAA
        // nor bloom.
        boolean support = SwapChain.isSRGBSwapChainSupported(this.engine);
        this.view.setPostProcessingEnabled(!support);
        // Transparent swap chain
        this.swapChainFlags = 1L;
        if (support) {
            // sRGB color space
            this.swapChainFlags |= 16L;
            // Request MSAA 4x.
            if (SwapChain.isMSAASwapChainSupported(this.engine, 4)) {
                this.swapChainFlags |= 128L;
            }
        } else {
            ColorGrading colorGrading = new ColorGrading.Builder().toneMapper(new ToneMapper.Linear()).build(this.engine);
            this.view.setColorGrading(colorGrading);
            View.MultiSampleAntiAliasingOptions msaaOptions = new View.MultiSampleAntiAliasingOptions();
            msaaOptions.enabled = true;
            msaaOptions.sampleCount = 4;
            this.view.setMultiSampleAntiAliasingOptions(msaaOptions);
            this.view.setAntiAliasing(View.AntiAliasing.NONE);
            View.BloomOptions bloomOptions = new View.BloomOptions();
            bloomOptions.enabled = false;
            this.view.setBloomOptions(bloomOptions);
        }
        // Ambient occlusion, shadows and dithering are off on both paths.
        View.AmbientOcclusionOptions ambientOcclusionOptions = new View.AmbientOcclusionOptions();
        ambientOcclusionOptions.enabled = false;
        this.view.setAmbientOcclusionOptions(ambientOcclusionOptions);
        this.view.setShadowingEnabled(false);
        this.view.setDithering(View.Dithering.NONE);
        this.camera.setExposure(1.0f);
        // Every frame is cleared to fully transparent black, so areas without geometry stay
        // see-through.
        Renderer.ClearOptions options = this.renderer.getClearOptions();
        options.clear = true;
        options.clearColor = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        this.renderer.setClearOptions(options);

        // A warm sun and a weaker, bluish directional light; neither casts shadows.
        new LightManager.Builder(LightManager.Type.SUN).intensity(2.4f).direction(0.35f, -1.0f, -0.7f)
                .color(1.0f, 0.96f, 0.9f).castShadows(false).sunAngularRadius(4.5f).sunHaloSize(10.0f)
                .build(this.engine, this.sunLight);
        new LightManager.Builder(LightManager.Type.DIRECTIONAL).intensity(0.5f).direction(-0.6f, -0.2f, -0.6f)
                .color(0.75f, 0.8f, 0.95f).castShadows(false).build(this.engine, this.directionalLight);

        this.scene.addEntity(this.sunLight);
        this.scene.addEntity(this.directionalLight);

        // Paints a 256×128 equirectangular environment. The top 64 rows hold a vertical
        // three-colour gradient and the bottom 64 rows one solid colour. Two opaque white
        // rectangles sit in the upper half.
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(256, 128, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 64.0f, new int[]{-1, -2300683, -3550490}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, 256.0f, 64.0f, paint);
        Paint paint2 = new Paint();
        int groundColor = -4673626;
        paint2.setColor(groundColor);
        canvas.drawRect(0.0f, 64.0f, 256.0f, 128.0f, paint2);
        Paint paint3 = new Paint();
        paint3.setColor(-1);
        canvas.drawRect(46.08f, 15.36f, 76.8f, 38.4f, paint3);
        canvas.drawRect(158.72f, 20.48f, 179.2f, 35.84f, paint3);
        // Uploadable, sampleable and mip-mappable
        Texture texture = new Texture.Builder().width(256).height(128).levels(9).sampler(Texture.Sampler.SAMPLER_2D)
                .usage(536).format(Texture.InternalFormat.SRGB8_A8).build(this.engine);
        TextureHelper.setBitmap(this.engine, texture, 0, bitmap);
        texture.generateMipmaps(this.engine);
        // The equirectangular map becomes a cubemap, then a prefiltered specular cubemap. Only the
        // specular result is kept; the source texture and the intermediate cubemap are destroyed
        // once used.
        IBLPrefilterContext.EquirectangularToCubemap equirectToCubemap = new IBLPrefilterContext.EquirectangularToCubemap(this.iblPrefilter);
        Texture cubemap = equirectToCubemap.run(texture);
        equirectToCubemap.destroy();
        IBLPrefilterContext.SpecularFilter specularFilter = new IBLPrefilterContext.SpecularFilter(this.iblPrefilter);
        Texture specular = specularFilter.run(cubemap);
        specularFilter.destroy();
        this.engine.destroyTexture(texture);
        this.engine.destroyTexture(cubemap);

        // Two spherical-harmonic bands mean 4 RGB coefficients, so 12 floats. Only the first two
        // coefficients are non-zero, the first carrying the bluish ambient colour.
        IndirectLight indirectLight = new IndirectLight.Builder().reflections(specular)
                .irradiance(2, new float[]{0.5f, 0.52f, 0.56f, 0.1f, 0.11f, 0.15f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f})
                .intensity(0.7f).build(this.engine);
        this.indirectLight = indirectLight;
        this.scene.setIndirectLight(indirectLight);

        // A 4×4 white PNG is encoded through BufferAssetSource and passed to animator.create, and
        // source.toBuffer yields the bytes that AssetLoader parses.
        BufferAssetSource source = new BufferAssetSource();
        Bitmap bitmap2 = Bitmap.createBitmap(4, 4, config);
        bitmap2.eraseColor(-1);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        FilamentAsset filamentAsset = assetLoader.createAsset(source.toBuffer(this.animator.create(source, source.encode(byteArray))));
        if (filamentAsset == null) {
            Errors.roamError("roam asset failed to load");
            throw null;
        }
        this.asset = filamentAsset;
        // Resources load before releaseSourceData frees the source data. After that, the entities
        // join the scene and the animator takes the asset.
        this.resourceLoader.loadResources(this.asset);
        this.asset.releaseSourceData();
        this.scene.addEntities(this.asset.getEntities());
        this.animator.attach(this.asset);

        // Each of the four render tasks is queued on its executor with index 0–3, and then
        // animations 0–3 start playing.
        for (int i = 0; i < 4; i++) {
            RenderTask renderTask = this.animator.renderTasks;
            renderTask.executor.execute(new RenderTaskRunnable(renderTask, i));
        }
        for (int i = 0; i < 4; i++) {
            this.animator.play(i);
        }
    }

    /**
     * Renders into the surface of a transparent SurfaceView laid over the screen. The swap chain
     * comes and goes with the surface, and a size change resizes the view.
     */
    public void attach(SurfaceView surfaceView) {
        // Only one swap chain exists at a time: a new native window first destroys the old chain,
        // and detaching drops it so that render stops drawing.
        this.uiHelper.setRenderCallback(new UiHelper.RendererCallback() {
            @Override
            public void onNativeWindowChanged(Surface surface) {
                if (swapChain != null) {
                    engine.destroySwapChain(swapChain);
                }
                swapChain = engine.createSwapChain(surface, swapChainFlags);
            }

            @Override
            public void onDetachedFromSurface() {
                if (swapChain != null) {
                    engine.destroySwapChain(swapChain);
                    swapChain = null;
                }
            }

            @Override
            public void onResized(int width, int height) {
                resize(width, height);
            }
        });
        this.uiHelper.attachTo(surfaceView);
    }

    /**
     * The view spans the surface, and the camera looks at it in pixels with y up, so a slime at
     * screen point (x, y) stands at (x, height - y).
     */
    public void resize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.view.setViewport(new Viewport(0, 0, width, height));
        // Near and far at -height and height give the box a depth of twice the height. For
        // example, with height 2000, screen y 500 maps to world y 1500.
        this.camera.setProjection(Camera.Projection.ORTHO, 0.0, width, 0.0, height, -height, height);
    }

    /**
     * Moves each slime's entity onto its slime in the world (scaled to nothing while it is away or
     * hidden), then renders.
     */
    public boolean frame(long frameTimeNanos, BirdFlock world) {
        if (this.destroyed) {
            return false;
        }
        // Size is radius(index) times sprite.scale, or 0 when the agent is Away or its sprite is
        // hidden. The y position is flipped against surfaceHeight and raised by elevation, and
        // rotation is negated to match the flipped axis. Squash shrinks only the y scale: radius
        // 30, scale 1 and squash 0.9 give scaling (30, 27, 30).
        for (Agent agent : world.birds) {
            Sprite sprite = agent.sprite;
            float size = agent.state != ActionState.Away && sprite.visible ? world.radius(agent.index) * sprite.scale : 0.0f;
            this.animator.moveSlime(agent.index, Matrices.multiplyAll(
                    Matrices.translation(agent.x, this.surfaceHeight - agent.y + sprite.elevation, 0.0f),
                    Matrices.rotationZ(-agent.rotation), Matrices.scaling(size, size * sprite.squash, size)));
        }
        return render(frameTimeNanos);
    }

    /**
     * Applies the animations and renders, at most once every 15.5 ms and only with a surface.
     * Returns whether a frame was rendered.
     */
    public boolean render(long frameTimeNanos) {
        if (this.destroyed || this.swapChain == null || !this.uiHelper.isReadyToRender()) {
            return false;
        }
        // For example, with the last frame at 100,000,000 ns and this one at 110,000,000, 10 ms is
        // under the limit, so the call returns false.
        if (this.lastFrameNanos != 0L && frameTimeNanos - this.lastFrameNanos < 15500000L) {
            return false;
        }
        // lastFrameNanos advances before beginFrame, so a frame the renderer declines still
        // restarts the throttle interval.
        this.frameStartNanos = System.nanoTime();
        this.lastFrameNanos = frameTimeNanos;
        // Animations advance before the frame begins, so the rendered frame shows the poses for
        // this frame time.
        this.animator.update(frameTimeNanos);
        // Filament returns false when it wants this frame skipped; nothing is rendered then.
        if (!this.renderer.beginFrame(this.swapChain, frameTimeNanos)) {
            return false;
        }
        this.renderer.render(this.view);
        this.renderer.endFrame();
        return true;
    }

    /** Frees everything the constructor built; the viewer cannot render afterwards. */
    public void destroy() {
        // A repeated call returns at once, so each object is destroyed only once.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        // UiHelper detaches first, then the animator, loaders, lights, material, renderer, view,
        // scene and camera are destroyed. The engine goes last, since the other objects were
        // created from it.
        this.uiHelper.detach();
        this.animator.destroy();
        this.assetLoader.destroy();
        this.resourceLoader.destroy();
        this.ubershaderProvider.destroyMaterials();
        this.ubershaderProvider.destroy();
        this.iblPrefilter.destroy();
        this.engine.destroyIndirectLight(this.indirectLight);
        this.engine.destroyEntity(this.sunLight);
        this.engine.destroyEntity(this.directionalLight);
        if (this.material != null) {
            this.engine.destroyMaterial(this.material);
        }
        this.engine.destroyRenderer(this.renderer);
        this.engine.destroyView(this.view);
        this.engine.destroyScene(this.scene);
        this.engine.destroyCameraComponent(this.camera.getEntity());
        this.engine.destroy();
    }
}
