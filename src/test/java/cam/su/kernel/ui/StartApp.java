package cam.su.kernel.ui;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenProvider;

/**
 * The README's start command: starts CamActivity, optionally with an intent (-Dintent=URI, -Daction=ACTION,
 * -Dtype=MIME, -Dextras=KEY=VALUE,...; TOKEN in them is the app's token) and settings (-Dsettings=KEY=VALUE,...),
 * waits for a text (-Dwait=TEXT) and taps a tab or button by its text, or a point as @X:Y (-Dtap=TEXT; several split
 * on ";" when there is one, else on ","), then prints the texts on screen and the latest toast and writes target/screen.png.
 * It runs on the phone-sized screen the tests use.
 * Not one of the tests: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {
    @Test
    public void run() throws Exception {
        Intent intent = null;
        String uri = System.getProperty("intent");
        String extras = System.getProperty("extras", "");
        if (uri != null || !extras.isEmpty()) {
            // TOKEN stands for the app's token, which install requests and module links must present.
            String token = new TokenProvider().token();
            intent = new Intent(System.getProperty("action", Intent.ACTION_VIEW));
            if (uri != null) intent.setDataAndType(Uri.parse(uri.replace("TOKEN", token)), System.getProperty("type"));
            for (String extra : extras.split(",")) {
                if (extra.isEmpty()) continue;
                String[] pair = extra.split("=", 2);
                String value = pair[1].replace("TOKEN", token);
                if (value.equals("true") || value.equals("false")) intent.putExtra(pair[0], Boolean.parseBoolean(value));
                else intent.putExtra(pair[0], value);
            }
        }
        // Text settings in the app's preferences file "settings", such as the module repository's module_repo_url.
        for (String setting : System.getProperty("settings", "").split(",")) {
            String[] pair = setting.split("=", 2);
            if (pair.length == 2) RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString(pair[0], pair[1]).commit();
        }
        AppScreen screen = AppScreen.start(intent);
        // Work of the root shell (an install, an action, the hiding check) shows when it is done.
        if (System.getProperty("wait") != null) screen.waitFor(System.getProperty("wait"));
        String taps = System.getProperty("tap", "");
        // A text that holds a comma (a shared UID's "Music, Notes") is tapped with ";" between the taps.
        for (String tap : taps.split(taps.contains(";") ? ";" : ",")) {
            // A control that shows no text (a title bar's droplet) is tapped at its point, on the window drawn once as the
            // display would (the Home arena learns its layout when it draws).
            if (tap.startsWith("@")) {
                screen.draw();
                screen.tap(Float.parseFloat(tap.substring(1).split(":")[0]), Float.parseFloat(tap.split(":")[1]));
            }
            // A text that comes from work off the main thread (a list the shell or a server gives) is waited for.
            else if (!tap.isEmpty()) screen.waitUntil(() -> clicked(screen, tap));
        }
        // The work a tap starts off the main thread (a root command) may end a moment after the tap; the screen settles
        // in about as much of its own time as passes here, so that the Home arena does not run ahead into its next move.
        for (int i = 0; i < 2 && !taps.isEmpty(); i++) {
            Thread.sleep(500);
            screen.idle();
        }
        // An activity the app started (the WebUI of a webui link or button), which Robolectric records but does not show;
        // a link is routed a moment after the start.
        Intent started = org.robolectric.Shadows.shadowOf(screen.activity).peekNextStartedActivity();
        for (int i = 0; i < 50 && intent != null && started == null; i++) {
            screen.idle();
            Thread.sleep(20);
            started = org.robolectric.Shadows.shadowOf(screen.activity).peekNextStartedActivity();
        }
        if (started != null) System.out.println("== started " + started.getComponent().getClassName() + " " + started.getDataString());
        System.out.println("== texts on screen");
        for (String text : screen.texts()) System.out.println(text);
        // What the app said by toast, which shows over the screen.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        screen.screenshot("target/screen.png");
        System.out.println("== screenshot: target/screen.png");
    }

    private static boolean clicked(AppScreen screen, String text) {
        try {
            screen.click(text);
            return true;
        } catch (AssertionError notShown) {
            return false;
        }
    }
}
