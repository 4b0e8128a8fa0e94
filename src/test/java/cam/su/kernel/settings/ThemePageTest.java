package cam.su.kernel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.compose.ui.geometry.Rect;
import cam.su.kernel.ui.AppScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PrefsProvider;

// The Theme page from the Settings tab: with Monet on, the key colour and the palette style make the theme's primary
// colour, which the checked Monet switch's track shows.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemePageTest {
    private static int primary(AppScreen screen) {
        Bitmap bitmap = screen.draw();
        screen.idle();
        Rect row = screen.bounds("Monet colours");
        // The switch ends the row (16 dp padding, 52 dp wide); its track shows left of the thumb.
        return bitmap.getPixel((int) row.getRight() - 60, (int) ((row.getTop() + row.getBottom()) / 2));
    }

    @Test
    public void keyColourAndStyleMakeThePrimaryColour() {
        AppScreen screen = SettingsPageTest.settingsTab();
        screen.click("Theme");
        screen.click("Monet colours");
        assertEquals(3, new PrefsProvider().preferences().getInt("color_mode", 0));
        int seeded = primary(screen);

        screen.click("Key colour");
        screen.click("Red");
        int red = primary(screen);
        assertNotEquals(seeded, red);
        assertTrue(Integer.toHexString(red), Color.red(red) > Color.green(red) + 40 && Color.red(red) > Color.blue(red) + 40);

        screen.click("Palette style");
        screen.click("Monochrome");
        int grey = primary(screen);
        assertTrue(Integer.toHexString(grey), Math.abs(Color.red(grey) - Color.blue(grey)) < 8 && Math.abs(Color.red(grey) - Color.green(grey)) < 8);
    }
}
