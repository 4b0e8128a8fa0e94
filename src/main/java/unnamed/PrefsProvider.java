package unnamed;

import android.content.SharedPreferences;

// The app's settings file ("settings", private), as AppSettings opens it; prefs() is the Kotlin callers' spelling.
public final class PrefsProvider {
    // Whether the module repository checks for module updates (the Settings page's switch; the tree gives no key).
    public static final String CHECK_UPDATE = "check_update";

    public SharedPreferences preferences() {
        return ContextHolder.appContext().getSharedPreferences("settings", 0);
    }

    public SharedPreferences prefs() {
        return preferences();
    }

    public void saveMode(int mode) {
        preferences().edit().putInt("color_mode", mode).apply();
    }

    public boolean checkUpdate() {
        return preferences().getBoolean(CHECK_UPDATE, true);
    }
}
