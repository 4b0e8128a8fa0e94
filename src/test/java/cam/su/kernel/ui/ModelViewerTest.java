/*
 * Tests ModelViewer, the Filament 3D view of the slimes, under Robolectric's native graphics. It
 * covers a failed asset load, the costume meshes a SceneBuilder records, frame pacing, and what
 * the app's own viewer holds and renders. AssetLoader.rejectAssets is a static switch that makes
 * loading fail; tests turn it on, and acceptAssets turns it off again after each test. Tests that
 * start the app keep their AppScreen in a field so acceptAssets can wait for its start-up loads.
 */
package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.SurfaceView;
import android.view.ViewGroup;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.gltfio.AssetLoader;
import com.google.android.filament.gltfio.FilamentAsset;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.Agent;
import unnamed.MeshGenerator;
import unnamed.ModelBuilder;
import unnamed.ModelViewer;
import unnamed.PaintPresets;
import unnamed.SceneBuilder;
import unnamed.SceneRenderer;
import unnamed.TextureSpec;

// Native graphics, so that the screen can be drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ModelViewerTest {
    /**
     * Set only by tests that start the app; null otherwise, so acceptAssets skips the wait.
     */
    private AppScreen screen;

    @After
    public void acceptAssets() throws InterruptedException {
        // The switch is static: left on, it would make every later test lose its asset.
        AssetLoader.rejectAssets = false;
        // The app's start-up loads finish here, not in the next test.
        if (screen != null) screen.awaitStartUp();
    }

    @Test
    public void aNullAssetThrowsItsMessage() {
        AssetLoader.rejectAssets = true;
        // With rejection on, the constructor throws instead of building a viewer without an asset.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> new ModelViewer(null));
        assertEquals("roam asset failed to load", thrown.getMessage());
    }

    @Test
    public void aRecordedCostumeHoldsMeshGeneratorsMeshes() {
        // Records the paint presets' drawing through a SceneBuilder made with (byte) 25; the
        // result has six commands.
        ModelBuilder costume = PaintPresets.recordDrawing(new SceneBuilder((byte) 25));
        assertEquals(6, costume.commands.size());
        // The sixth part: four beads, each a torus of 6 profile points swept in 8 steps.
        ModelBuilder.Command beads = (ModelBuilder.Command) costume.commands.get(5);
        // The bead count is checked both against MeshGenerator.torus and against the fixed 54, so
        // a change in either the generator or the costume shows.
        assertEquals(4 * MeshGenerator.torus(0, 0, 0, 1, 1, 1, 5, 8).vertexCount(), beads.mesh.vertexCount());
        assertEquals(4 * 54, beads.mesh.vertexCount());
        assertEquals(4 * 240, beads.mesh.indices.length);
        // Layer -1 draws under the default priority 4; the strokes draw over it.
        assertEquals(3, beads.priority);
        ModelBuilder.Command post = (ModelBuilder.Command) costume.commands.get(3);
        assertEquals(MeshGenerator.frustum(0.03F, 0.0F, 0.1F, 0.03F, 8).vertexCount(), post.mesh.vertexCount());
        // The post keeps priority 5, drawing over the beads at 3.
        assertEquals(5, post.priority);
        // The first command's paint carries the texture named paintspots.
        assertEquals("paintspots", ((ModelBuilder.Command) costume.commands.get(0)).paint.texture.name);
    }

    @Test
    public void twoFramesTenMsApartRenderOnce() {
        // Builds a viewer directly, without starting the app.
        ModelViewer viewer = new ModelViewer(null);
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        viewer.attach(surface);
        // Gives the attached surface a 1080×1920 size before any frame is rendered.
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.TRANSLUCENT, 1080, 1920);
        // Frame times are in nanoseconds: 10_000_000 is 10 ms and 16_000_000 is 16 ms after start.
        long start = 5_000_000_000L;
        viewer.render(start);
        viewer.render(start + 10_000_000L);
        // The call 10 ms after the first draws nothing; the one 16 ms after it draws the second
        // frame.
        assertEquals(1, viewer.renderer.getFrameCount());
        viewer.render(start + 16_000_000L);
        assertEquals(2, viewer.renderer.getFrameCount());
    }

    /**
     * Returns the first SurfaceView directly under the content view, or null when there is none,
     * as happens when the asset is rejected.
     */
    private static SurfaceView surfaceOf(AppScreen screen) {
        ViewGroup content = screen.activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SurfaceView) return (SurfaceView) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theAppsViewerHoldsTheSlimesCostumesTexturesLightsAndAnimations() {
        screen = AppScreen.start(null);
        // RoamingSlimesTest.scene reads the SceneRenderer the app tags onto the content view.
        SceneRenderer scene = RoamingSlimesTest.scene(screen);
        ModelViewer viewer = scene.viewer;
        assertNotNull(viewer);
        // Two lights plus an indirect light.
        assertEquals(2, viewer.scene.getLightCount());
        assertNotNull(viewer.scene.getIndirectLight());
        FilamentAsset asset = viewer.asset;
        assertEquals(4, asset.getInstance().getAnimator().getAnimationCount());
        RenderableManager renderables = viewer.engine.getRenderableManager();
        // Slimes 0 to 3 each have a nonzero entity in the viewer's animator.
        for (int slime = 0; slime < 4; slime++) {
            assertTrue(viewer.animator.slimeEntities[slime] != 0);
            // Each costume part is a renderable with the vertices of the mesh the costume made.
            ModelBuilder costume = viewer.animator.costume(slime);
            for (int k = 0; k < costume.commands.size(); k++) {
                // Parts are looked up by the name part_<slime>_<index>, where index is the
                // command's position in that slime's costume; for example part_2_5 is slime 2's
                // sixth part.
                int entity = asset.getFirstEntityByName("part_" + slime + "_" + k);
                int vertices = ((ModelBuilder.Command) costume.commands.get(k)).mesh.vertexCount();
                // Only the first primitive of each part is compared.
                assertEquals(vertices, renderables.getPrimitives(renderables.getInstance(entity)).get(0).vertexCount);
            }
        }
        // The render tasks have made the named textures and put them on their materials.
        for (MaterialInstance material : asset.getInstance().getMaterialInstances()) {
            for (java.util.List<TextureSpec> specs : viewer.animator.renderTasks.specs) {
                for (TextureSpec spec : specs) {
                    if (spec.name.equals(material.getName())) {
                        // Only materials whose name matches a spec are checked; each such material
                        // has a base colour map 128 pixels wide at mip level 0.
                        assertEquals(128, material.getTexture("baseColorMap").getWidth(0));
                    }
                }
            }
        }
        // The screen shows the slimes' shadows; their bodies are the 3D ones.
        screen.draw();
        assertEquals(0f, scene.rigs[0].bodyWidth, 0f);
    }

    @Test
    public void withASurfaceItRendersAndMovesTheSlimesTillTheScreenGoes() {
        screen = AppScreen.start(null);
        SceneRenderer scene = RoamingSlimesTest.scene(screen);
        ModelViewer viewer = scene.viewer;
        // No frame is drawn before the surface has a size.
        assertEquals(0, viewer.renderer.getFrameCount());
        // The height 470 matters below: the entity's y is flipped against it.
        shadowOf(surfaceOf(screen)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.TRANSLUCENT, 320, 470);
        screen.idle();
        // 20 steps of 16 ms: a frame each, none closer than 15.5 ms.
        assertTrue(viewer.renderer.getFrameCount() >= 19 && viewer.renderer.getFrameCount() <= 21);
        // Animation 3 has advanced past time 0.
        assertTrue(viewer.asset.getInstance().getAnimator().getAppliedTime(3) > 0f);
        Agent slime = scene.world.birds.get(0);
        float[] transform = viewer.engine.getTransformManager().getTransform(viewer.animator.slimeEntities[0], null);
        // transform is Filament's column-major 4×4, so 12 and 13 are the x and y translation. x
        // matches the slime's x; y is 470 minus the slime's y plus its elevation. For example, y
        // 400 with elevation 5 gives 75.
        assertEquals(slime.x, transform[12], 0.01f);
        assertEquals(470 - slime.y + slime.sprite.elevation, transform[13], 0.01f);
        // Recreating the activity tears the viewer down, leaving its engine invalid.
        screen.activity.recreate();
        screen.idle();
        assertFalse(viewer.engine.isValid());
    }

    @Test
    public void aNullAssetGivesTheTwoDSlimes() {
        // With the asset rejected the app falls back to the 2D slimes: no viewer, no SurfaceView,
        // and a drawn body wider than 0.
        AssetLoader.rejectAssets = true;
        screen = AppScreen.start(null);
        SceneRenderer scene = RoamingSlimesTest.scene(screen);
        assertNull(scene.viewer);
        assertNull(surfaceOf(screen));
        screen.draw();
        assertTrue(scene.rigs[0].bodyWidth > 0f);
    }
}
