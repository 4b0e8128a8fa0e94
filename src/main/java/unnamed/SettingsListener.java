package unnamed;

import android.content.SharedPreferences;

// Keeps AppSettings' snapshot current (kind 0): a change to one of its keys reads the settings again.
public final class SettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppSettings owner;
    public final byte kind;

    public SettingsListener(AppSettings owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (AppSettings.SETTINGS_KEYS.contains(key)) {
            owner.settingsState.setValue(owner.readSettings());
        }
    }
}
