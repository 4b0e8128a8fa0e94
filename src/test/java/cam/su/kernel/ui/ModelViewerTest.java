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
import unnamed.ModelViewer;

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
