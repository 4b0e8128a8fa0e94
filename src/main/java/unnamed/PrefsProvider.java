package unnamed;

import android.content.SharedPreferences;

// The app's settings file ("settings", private), as AppSettings opens it; prefs() is the Kotlin callers' spelling.
public final class PrefsProvider {
    public SharedPreferences preferences() {
        return ContextHolder.appContext().getSharedPreferences("settings", 0);
    }

    public SharedPreferences prefs() {
        return preferences();
    }
}
