package cam.su.kernel.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import cam.su.kernel.HostStandIns;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.Robolectric;
import unnamed.KernelStatus;
import unnamed.KernelStatusViewModel;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Drives CamActivity under Robolectric through the Compose semantics tree, as a user would. */
public final class AppScreen {
    public final CamActivity activity;
    private final ActivityController<CamActivity> controller;

    private AppScreen(ActivityController<CamActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        idle();
    }

    public static AppScreen start(Intent intent) {
        // A phone is used by touch: in touch mode nothing takes the focus on its own.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HostStandIns.install();
        ActivityController<CamActivity> controller = intent == null
                ? Robolectric.buildActivity(CamActivity.class) : Robolectric.buildActivity(CamActivity.class, intent);
        return new AppScreen(controller.setup());
    }

    /** Delivers an intent to the running activity, as Android does to a singleTop activity on top. */
    public void newIntent(Intent intent) {
        controller.newIntent(intent);
        idle();
    }

    /** Lets the main looper and the frame clock run until the screen settles. */
    public void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            HostStandIns.runStartedServices();
            // Compose lays out a change inside its view (a lazy list's new items) when the view draws, which
            // Robolectric's window does not do on its own.
            ViewRootForTest root = find(activity.getWindow().getDecorView());
            if (root != null) root.measureAndLayoutForTest();
        }
    }

    /** Lets the screen run until the text shows, for work off the main thread (root shell calls); fails after 20 s. */
    public void waitFor(String text) {
        waitUntil(() -> texts().contains(text));
    }

    /** Lets the screen run until the condition holds, for work off the main thread; fails after 20 s. */
    public void waitUntil(BooleanSupplier shown) {
        for (long end = System.currentTimeMillis() + 20_000; !shown.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown: " + texts());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits (up to 10 s) for the app's start-up loads off the main thread (the Home status) and lets their results in,
     * so that none of them lands in the next test: a test that is over before they are would leave them behind.
     */
    public void awaitStartUp() throws InterruptedException {
        KernelStatusViewModel status = new ViewModelProvider(activity).get(KernelStatusViewModel.class);
        for (int wait = 0; wait < 100 && !((KernelStatus) status.getStatus().getValue()).daemonReady; wait++) {
            Thread.sleep(100);
            idle();
        }
        Thread.sleep(200);
        idle();
    }

    /** The texts on screen, in the order the semantics tree holds them. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            out.addAll(textOf(node));
        }
        return out;
    }

    public int count(String text) {
        int n = 0;
        for (String t : texts()) {
            if (t.equals(text)) n++;
        }
        return n;
    }

    /** Clicks the nearest clickable node that holds the text (or contains a node that does). */
    public void click(String text) {
        for (SemanticsNode node : nodes()) {
            if (!textOf(node).contains(text) && !descriptionOf(node).contains(text)) continue;
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                SemanticsConfiguration config = n.getConfig();
                if (config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<Function0<Boolean>> action = config.get(SemanticsActions.INSTANCE.getOnClick());
                    action.getAction().invoke();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable shows \"" + text + "\" in " + texts());
    }

    /** Draws the window, as the display would. */
    public Bitmap draw() {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void screenshot(String file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Where the nearest clickable node that holds the text is drawn, in window pixels (after its layers' scale). */
    public Rect bounds(String text) {
        return clickableNode(text).getBoundsInWindow();
    }

    /** Sends a real touch (MotionEvent.ACTION_DOWN, _MOVE, _UP) at the middle of the clickable node that holds the text. */
    public void touch(String text, int action) {
        Rect at = bounds(text);
        touchAt(action, (at.getLeft() + at.getRight()) / 2, (at.getTop() + at.getBottom()) / 2);
    }

    /** Presses on the first text, moves the finger over to the second in steps, and lets go there. */
    public void drag(String from, String to) {
        Rect start = bounds(from);
        Rect end = bounds(to);
        float x0 = (start.getLeft() + start.getRight()) / 2, y0 = (start.getTop() + start.getBottom()) / 2;
        float x1 = (end.getLeft() + end.getRight()) / 2, y1 = (end.getTop() + end.getBottom()) / 2;
        touchAt(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touchAt(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10f, y0 + (y1 - y0) * i / 10f);
        }
        touchAt(MotionEvent.ACTION_UP, x1, y1);
    }

    /** Where the first node that shows the text is drawn, in window pixels. */
    public Rect textBounds(String text) {
        for (SemanticsNode node : nodes()) {
            if (textOf(node).contains(text)) return node.getBoundsInWindow();
        }
        throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
    }

    /** Presses on the first node that shows the text, moves the finger by (dx, dy) pixels in steps, and lets go. */
    public void dragBy(String text, float dx, float dy) {
        Rect start = textBounds(text);
        float x0 = (start.getLeft() + start.getRight()) / 2, y0 = (start.getTop() + start.getBottom()) / 2;
        touchAt(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touchAt(MotionEvent.ACTION_MOVE, x0 + dx * i / 10f, y0 + dy * i / 10f);
        }
        touchAt(MotionEvent.ACTION_UP, x0 + dx, y0 + dy);
    }

    /** A tap at a point of the window (for a control that shows no text, such as a title bar's droplet). */
    public void tap(float x, float y) {
        touchAt(MotionEvent.ACTION_DOWN, x, y);
        touchAt(MotionEvent.ACTION_UP, x, y);
    }

    private long touchDownTime;

    /** Sends one touch event (MotionEvent.ACTION_DOWN, _MOVE, _UP) at window pixel (x, y), then lets millis pass. */
    public void touchAt(int action, float x, float y, long millis) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) touchDownTime = now;
        MotionEvent event = MotionEvent.obtain(touchDownTime, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        for (long passed = 0; passed < millis; passed += 16) {
            ShadowLooper.idleMainLooper(Math.min(16, millis - passed), java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private void touchAt(int action, float x, float y) {
        touchAt(action, x, y, 0);
        idle();
    }

    private SemanticsNode clickableNode(String text) {
        for (SemanticsNode node : nodes()) {
            if (!textOf(node).contains(text)) continue;
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return n;
            }
        }
        throw new AssertionError("nothing clickable shows \"" + text + "\" in " + texts());
    }

    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        ViewRootForTest root = find(activity.getWindow().getDecorView());
        if (root != null) collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        // What a node clears from the semantics (e.g. a title drawn invisible) is not there for the user.
        if (node.getConfig().isClearingSemantics()) return;
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static List<String> textOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        return out;
    }

    // What an icon says to the user instead of a text.
    private static List<String> descriptionOf(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        return config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                ? config.get(SemanticsProperties.INSTANCE.getContentDescription()) : new ArrayList<>();
    }

    /** The Compose view in a window's views (null when none is there). */
    public static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
