package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.view.SurfaceView;
import com.google.android.filament.gltfio.AssetLoader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.MeshGenerator;
import unnamed.ModelBuilder;
import unnamed.ModelViewer;
import unnamed.PaintPresets;
import unnamed.SceneBuilder;

@RunWith(RobolectricTestRunner.class)
public class ModelViewerTest {
    @After
    public void acceptAssets() {
        AssetLoader.rejectAssets = false;
    }

    @Test
    public void aNullAssetThrowsItsMessage() {
        AssetLoader.rejectAssets = true;
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> new ModelViewer(null));
        assertEquals("roam asset failed to load", thrown.getMessage());
    }

    @Test
    public void aRecordedCostumeHoldsMeshGeneratorsMeshes() {
        ModelBuilder costume = PaintPresets.recordDrawing(new SceneBuilder((byte) 25));
        assertEquals(6, costume.commands.size());
        // The sixth part: four beads, each a torus of 6 profile points swept in 8 steps.
        ModelBuilder.Command beads = (ModelBuilder.Command) costume.commands.get(5);
        assertEquals(4 * MeshGenerator.torus(0, 0, 0, 1, 1, 1, 5, 8).vertexCount(), beads.mesh.vertexCount());
        assertEquals(4 * 54, beads.mesh.vertexCount());
        assertEquals(4 * 240, beads.mesh.indices.length);
        // Layer -1 draws under the default priority 4; the strokes draw over it.
        assertEquals(3, beads.priority);
        ModelBuilder.Command post = (ModelBuilder.Command) costume.commands.get(3);
        assertEquals(MeshGenerator.frustum(0.03F, 0.0F, 0.1F, 0.03F, 8).vertexCount(), post.mesh.vertexCount());
        assertEquals(5, post.priority);
        assertEquals("paintspots", ((ModelBuilder.Command) costume.commands.get(0)).paint.texture.name);
    }

    @Test
    public void twoFramesTenMsApartRenderOnce() {
        ModelViewer viewer = new ModelViewer(null);
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        viewer.attach(surface);
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.TRANSLUCENT, 1080, 1920);
        long start = 5_000_000_000L;
        viewer.render(start);
        viewer.render(start + 10_000_000L);
        assertEquals(1, viewer.renderer.getFrameCount());
        viewer.render(start + 16_000_000L);
        assertEquals(2, viewer.renderer.getFrameCount());
    }
}
