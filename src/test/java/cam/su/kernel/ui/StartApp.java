package cam.su.kernel.ui;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts CamActivity, optionally sends an intent (-Dintent=URI, with
 * -Daction=ACTION) and taps a tab or button by its text (-Dtap=TEXT), then prints the texts on
 * screen and writes target/screen.png. Not one of the tests: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        Intent intent = null;
        if (System.getProperty("intent") != null) {
            intent = new Intent(System.getProperty("action", Intent.ACTION_VIEW), Uri.parse(System.getProperty("intent")));
        }
        AppScreen screen = AppScreen.start(intent);
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) screen.click(tap);
        }
        System.out.println("== texts on screen");
        for (String text : screen.texts()) System.out.println(text);
        screen.screenshot("target/screen.png");
        System.out.println("== screenshot: target/screen.png");
    }
}
