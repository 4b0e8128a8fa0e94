package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import unnamed.ShellRunner;

// The home screen's boot-guard read, through the app's shell layer, against the device stand-in's daemon.
public class BootGuardStatusTest {
    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    @Test
    public void theDaemonsWarningIsRead() throws Exception {
        // A fresh device has no warning.
        assertNull(ShellRunner.getBootGuardStatus());

        JSONObject state = DeviceState.read();
        state.getJSONObject("boot_guard").put("warning", "Modules were disabled after 3 failed boots");
        DeviceState.write(state);

        assertEquals("Modules were disabled after 3 failed boots", ShellRunner.getBootGuardStatus());
    }
}
