package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// The app's root shell: every root command of the app goes through run(), which hands the lines to `su`.
public final class ShellRunner {
    // The root daemon's command-line tool on the device.
    public static final String DAEMON = "/data/adb/camd";

    private ShellRunner() {
    }

    // The lines a batch printed on stdout and the exit code of its last command (-1 when no root shell ran).
    public static final class Outcome {
        public final List<String> output;
        public final int code;

        public Outcome(List<String> output, int code) {
            this.output = output;
            this.code = code;
        }
    }

    // Runs the commands, one a line, in a new root shell. `su` is looked up on PATH, so a run on a
    // computer can put the device stand-in (stubs/device/su) first.
    public static Outcome run(String... commands) {
        return run(line -> { }, null, commands);
    }

    // The same, handing each line to onLine (stdout) or onError (stderr, discarded when null) as soon as the
    // shell prints it, for output that shows while it comes (module installs and actions).
    public static Outcome run(Consumer<String> onLine, Consumer<String> onError, String... commands) {
        List<String> output = new ArrayList<>();
        try {
            ProcessBuilder builder = new ProcessBuilder("su");
            if (onError == null) {
                builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            }
            Process process = builder.start();
            Thread errors = null;
            if (onError != null) {
                errors = new Thread(() -> {
                    try {
                        forEachLine(process.getErrorStream(), onError);
                    } catch (IOException e) {
                        // The shell went away: its exit code tells.
                    }
                });
                errors.start();
            }
            try (Writer stdin = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
                for (String command : commands) {
                    stdin.write(command);
                    stdin.write('\n');
                }
            }
            forEachLine(process.getInputStream(), line -> {
                output.add(line);
                onLine.accept(line);
            });
            if (errors != null) {
                errors.join();
            }
            return new Outcome(output, process.waitFor());
        } catch (IOException e) {
            // No su, or root was refused: the commands did not run.
            return new Outcome(output, -1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new Outcome(output, -1);
        }
    }

    private static void forEachLine(InputStream stream, Consumer<String> onLine) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                onLine.accept(line);
            }
        }
    }

    // A word the root shell takes as it is.
    private static String quote(String word) {
        return "'" + word.replace("'", "'\\''") + "'";
    }

    // Installs a module zip (a file the root shell can read); the installer's lines go to the listeners.
    public static Outcome installModule(String zip, Consumer<String> onLine, Consumer<String> onError) {
        return run(onLine, onError, DAEMON + " module install " + quote(zip));
    }

    // Runs a module's action script; its lines go to the listeners.
    public static Outcome runModuleAction(String id, Consumer<String> onLine, Consumer<String> onError) {
        return run(onLine, onError, DAEMON + " module action " + quote(id));
    }

    // Whether the device booted in safe mode, where modules are off.
    public static boolean isSafeMode() {
        Outcome outcome = run(DAEMON + " safe-mode");
        return outcome.code == 0 && outcome.output.contains("true");
    }

    // reason "" is a full reboot, "soft_reboot" restarts only the Android framework.
    public static void rebootDevice(String reason) {
        run(reason.isEmpty() ? "reboot" : "reboot " + reason);
    }

    // The daemon's boot-guard warning, or null when it reports none.
    public static String getBootGuardStatus() {
        return daemon("boot-guard status");
    }

    // The daemon's answer to a command, its lines joined, or null when it fails or prints nothing.
    public static String daemon(String command) {
        Outcome outcome = run(DAEMON + " " + command);
        if (outcome.code != 0 || outcome.output.isEmpty()) {
            return null;
        }
        return String.join("\n", outcome.output);
    }

    // The name a content provider gives a document (not a shell call), or null when it gives none.
    public static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
