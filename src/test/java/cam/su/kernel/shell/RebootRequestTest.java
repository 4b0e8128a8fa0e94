/*
 * Runs RebootCoroutine under runBlocking on a worker thread while the test thread polls the
 * SnackbarHostState for the snackbar. The test then takes the action or dismisses it, joins the
 * worker, and reads the reboots DeviceState recorded. Because of the reset in the @Before, each
 * test sees only its own reboots. The soft flag sets both the action label shown and the reason
 * recorded for the reboot.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.RebootCoroutine;
import unnamed.SnackbarEvent;

// The modules screen's "reboot to apply" snackbar: taking its action sends the reboot to the device stand-in.
@RunWith(RobolectricTestRunner.class)
public class RebootRequestTest {
    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    // Runs the prompt in its own thread, answers the snackbar when it shows, and waits for the prompt to end.
    private static SnackbarData prompt(boolean soft, boolean takeAction) throws Exception {
        // A new host for each prompt, so the snackbar found by the polling below can only be this
        // prompt's.
        SnackbarHostState host = new SnackbarHostState();
        RebootCoroutine prompt = new RebootCoroutine(host, new SnackbarEvent("Module installed"), RuntimeEnvironment.getApplication(), soft);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // runBlocking holds its thread until the prompt ends, so it gets a thread of its own while
        // this one answers the snackbar.
        Thread thread = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> prompt.execute(continuation));
            } catch (Throwable t) {
                // A throwable on the worker thread would not fail the test on its own, so it is
                // kept here and rethrown after the join.
                failure.set(t);
            }
        });
        thread.start();
        SnackbarData shown = null;
        // Polls at most 500 times at 10 ms, about 5 s, and stops as soon as a snackbar is current;
        // if none shows, shown stays null and the assertion below fails.
        for (int i = 0; i < 500 && (shown = host.getCurrentSnackbarData()) == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull("no snackbar shown", shown);
        if (takeAction) {
            shown.performAction();
        } else {
            shown.dismiss();
        }
        // Returns after 10 s even if the prompt has not ended.
        thread.join(10_000);
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return shown;
    }

    @Test
    public void takingTheActionReboots() throws Exception {
        SnackbarData shown = prompt(false, true);

        assertEquals("Module installed", shown.getVisuals().getMessage());
        assertEquals("Reboot", shown.getVisuals().getActionLabel());
        JSONArray reboots = DeviceState.read().getJSONArray("reboots");
        assertEquals(1, reboots.length());
        // A plain reboot is recorded with an empty reason, unlike the soft one below.
        assertEquals("", reboots.getJSONObject(0).getString("reason"));
    }

    @Test
    public void theSoftPromptAsksForASoftReboot() throws Exception {
        SnackbarData shown = prompt(true, true);

        assertEquals("Soft reboot", shown.getVisuals().getActionLabel());
        JSONArray reboots = DeviceState.read().getJSONArray("reboots");
        assertEquals(1, reboots.length());
        assertEquals("soft_reboot", reboots.getJSONObject(0).getString("reason"));
    }

    @Test
    public void dismissingDoesNotReboot() throws Exception {
        prompt(false, false);

        // No command reached the stand-in, so it never wrote a state.
        assertEquals(false, DeviceState.file().exists());
    }
}
