// Adapter: the error log of inlined library code (SettingsAction's saved-state write), to Android's log.
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String prefix, Class<?> type, String suffix) {
        Log.e("CamSU", prefix + type.getName() + suffix);
    }
}
