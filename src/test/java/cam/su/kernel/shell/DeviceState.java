/*
 * Reads, writes and deletes the JSON state file kept by the daemon that ShellRunner commands
 * reach; its folder comes from the CAM_DEVICE_DIR environment variable. Tests reset it, run any
 * daemon command so the default state exists, and then read, edit and write it back.
 */
package cam.su.kernel.shell;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The device stand-in's fake state ($CAM_DEVICE_DIR/state.json, which the pom points under the build folder).
final class DeviceState {
    private DeviceState() {
    }

    static File file() {
        String dir = System.getenv("CAM_DEVICE_DIR");
        // Outside Maven the variable is absent; failing here gives a clear message instead of a
        // null folder path.
        if (dir == null) {
            throw new IllegalStateException("CAM_DEVICE_DIR is not set: run the tests through Maven (the pom sets it)");
        }
        return new File(dir, "state.json");
    }

    // A fresh device: the stand-in writes its default state again on its next command.
    static void reset() {
        File file = file();
        // A missing file already counts as reset; only a file that exists but cannot be deleted is
        // an error.
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("cannot delete " + file);
        }
    }

    static JSONObject read() throws IOException, JSONException {
        // Fails with an IOException when the file is absent, as after reset before any daemon
        // command.
        return new JSONObject(new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8));
    }

    static void write(JSONObject state) throws IOException, JSONException {
        // Creates the folder first, so a write works on a fresh build folder; toString(1) indents
        // the JSON by one space.
        file().getParentFile().mkdirs();
        Files.write(file().toPath(), state.toString(1).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Linear search by package name; an absent package fails the test with an AssertionError
     * instead of returning null.
     */
    static JSONObject app(JSONObject state, String name) throws JSONException {
        JSONArray packages = state.getJSONArray("packages");
        for (int i = 0; i < packages.length(); i++) {
            if (packages.getJSONObject(i).getString("name").equals(name)) {
                return packages.getJSONObject(i);
            }
        }
        throw new AssertionError("no package " + name + " in the device state");
    }
}
