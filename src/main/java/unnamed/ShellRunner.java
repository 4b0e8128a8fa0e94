package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
        List<String> output = new ArrayList<>();
        try {
            Process process = new ProcessBuilder("su").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (Writer stdin = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
                for (String command : commands) {
                    stdin.write(command);
                    stdin.write('\n');
                }
            }
            try (BufferedReader stdout = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = stdout.readLine()) != null) {
                    output.add(line);
                }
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

    // reason "" is a full reboot, "soft_reboot" restarts only the Android framework.
    public static void rebootDevice(String reason) {
        run(reason.isEmpty() ? "reboot" : "reboot " + reason);
    }

    // The daemon's boot-guard warning, or null when it reports none.
    public static String getBootGuardStatus() {
        Outcome outcome = run(DAEMON + " boot-guard status");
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
