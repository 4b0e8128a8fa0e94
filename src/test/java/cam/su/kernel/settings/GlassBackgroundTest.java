/*
 * Imports an image through the Settings tab and checks how it is drawn. A flat red PNG is written
 * to the cache dir and SumoWallpaper's static cache is cleared. The Background image picker is
 * answered with that file, and the test waits for the cache to fill. The stored preferences, the
 * cache key's blur suffix and a sampled background pixel are then checked. Changing the dim must
 * keep the same cached object and key; changing the blur must replace them.
 */
package cam.su.kernel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import cam.su.kernel.ui.AppScreen;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import unnamed.PrefsProvider;
import unnamed.SumoWallpaper;

// The glass background from the Settings tab: an imported image shows under the pages, blurred and dimmed; a new
// blur loads it again, a new dim only draws it darker.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlassBackgroundTest {

    // A pixel of the top bar's empty end, where only the background shows.
    private static int background(AppScreen screen) {
        Bitmap bitmap = screen.draw();
        screen.idle();
        // Samples 20 px in from the right edge and 40 px down.
        return bitmap.getPixel(bitmap.getWidth() - 20, 40);
    }

    /**
     * Compares red, green and blue with a tolerance of 4 each and ignores alpha; the message shows
     * both colours in hex.
     */
    private static void assertColor(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 4);
        assertEquals(message, Color.green(expected), Color.green(actual), 4);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 4);
    }

    @Test
    public void anImportedImageShowsBlurredAndDimmed() throws Exception {
        File image = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A single flat colour stays the same under blur, so only the dim changes the sampled
        // pixel: 200 and 40 times 0.8 give 160 and 32.
        red.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cache is static and outlives a test, so it is reset so that the wait below sees this
        // test's load rather than a leftover one.
        SumoWallpaper.cachedKey = null;
        SumoWallpaper.cachedResult = null;

        AppScreen screen = SettingsPageTest.settingsTab();
        screen.click("Background image");
        ShadowActivity activity = shadowOf(screen.activity);
        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The image loads asynchronously; the key is set once the result is cached.
        screen.waitUntil(() -> SumoWallpaper.cachedKey != null);

        SharedPreferences prefs = new PrefsProvider().preferences();
        assertEquals(2, prefs.getInt("glass_background_type", 0));
        assertEquals(1L, prefs.getLong("glass_background_image_version", 0L));
        // The key's suffix is the blur in dp, 0.0 before any blur is chosen.
        assertTrue(SumoWallpaper.cachedKey, SumoWallpaper.cachedKey.endsWith(":0.0"));
        // Black at the default dim 0.2 over the image.
        assertColor(Color.rgb(160, 32, 32), background(screen));

        Object loaded = SumoWallpaper.cachedResult;
        String key = SumoWallpaper.cachedKey;
        screen.click("Background dim");
        screen.click("60%");
        // The same cached object shows that a dim change does not load the image again.
        assertSame(loaded, SumoWallpaper.cachedResult);
        assertEquals(key, SumoWallpaper.cachedKey);
        // At a dim of 0.6 the pixel keeps 0.4 of the image: 200 and 40 become 80 and16.
        assertColor(Color.rgb(80, 16, 16), background(screen));

        screen.click("Background blur");
        screen.click("10 dp");
        // A blur of 10 dp changes the key's suffix and starts a new load.
        screen.waitUntil(() -> SumoWallpaper.cachedKey.endsWith(":10.0"));
        assertNotNull(SumoWallpaper.cachedResult);
        assertNotSame(loaded, SumoWallpaper.cachedResult);
    }
}
