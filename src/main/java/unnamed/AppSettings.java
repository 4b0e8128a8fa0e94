/*
 * Loads the app's appearance preferences into one AppearanceSettings snapshot and publishes it
 * through a MutableStateFlow, with a read-only view in settingsFlow. The constructor seeds the
 * flow with readSettings() and only then registers preferenceListener on the private "settings"
 * SharedPreferences. onCleared removes that same listener when the ViewModel ends. A second
 * StateFlow, settingsFlowCopy, is taken straight from the ModuleStorage built over the registry.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import android.content.SharedPreferences;

import java.util.Set;
import kotlin.ranges.RangesKt;

public final class AppSettings extends ViewModel {

    /**
     * Holds nineteen keys. readSettings reads fifteen of them directly; it does not read the four
     * color keys here, and the color part of the snapshot comes from ColorModes.colorSettings()
     * instead.
     */
    public static final Set SETTINGS_KEYS = ArrayUtils.toSet(new String[]{"color_mode", "key_color", "color_style", "color_spec", "page_scale", "module_description_max_lines", "enable_blur", "enable_floating_bottom_bar", "enable_floating_bottom_bar_blur", "glass_background_type", "glass_background_blur", "glass_background_dim", "glass_background_image_version", "enable_navigation_badge", "enable_swipe_dismiss", "pager_interception_mode", "roaming_slimes", "roaming_slime_count", "slime_night_nap"});

    public final SharedPreferences preferences = ContextHolder.appContext().getSharedPreferences("settings", 0);

    public final PrefsProvider settingsStore = new PrefsProvider();

    public final ModuleStorage settingsReader;

    public final SettingsListener preferenceListener;

    public final MutableStateFlow settingsState;

    public final StateFlow settingsFlow;

    public final StateFlow settingsFlowCopy;

    public AppSettings(RegistryHolder registry) {
        // Fails fast with a NullPointerException on a null registry.
        registry.getClass();
        this.settingsReader = new ModuleStorage(registry);
        this.preferenceListener = new SettingsListener(this, (byte) 0);
        this.settingsState = StateFlowKt.MutableStateFlow(readSettings());
        this.settingsFlow = FlowKt.asStateFlow(this.settingsState);
        this.settingsFlowCopy = (StateFlow) this.settingsReader.stateFlow;
        // Registration comes last, so the initial value read above already exists before any
        // change callback can arrive.
        this.preferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
    }

    @Override
    public final void onCleared() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
    }

    public final AppearanceSettings readSettings() {
        PrefsProvider prefsProvider = this.settingsStore;
        // Out-of-range stored values are clamped rather than rejected: a stored dim of 0.9 becomes
        // 0.6, a blur of -5 becomes 0, a slime count of 7 becomes 4, and a background type of 3
        // becomes 2; absent keys take the defaults given inline.
        AppearanceSettings snapshot = new AppearanceSettings(ColorModes.colorSettings(), prefsProvider.preferences().getFloat("page_scale", 1.0f), prefsProvider.preferences().getBoolean("enable_blur", false), prefsProvider.preferences().getBoolean("enable_floating_bottom_bar", true), prefsProvider.preferences().getBoolean("enable_floating_bottom_bar_blur", false), prefsProvider.preferences().getBoolean("enable_navigation_badge", true), prefsProvider.preferences().getBoolean("enable_swipe_dismiss", true), prefsProvider.preferences().getInt("pager_interception_mode", 1), prefsProvider.preferences().getInt("module_description_max_lines", 5), RangesKt.coerceIn(prefsProvider.preferences().getInt("glass_background_type", 0), 0, 2), RangesKt.coerceIn(prefsProvider.preferences().getFloat("glass_background_blur", 0.0f), 0.0f, 40.0f), RangesKt.coerceIn(prefsProvider.preferences().getFloat("glass_background_dim", 0.2f), 0.0f, 0.6f), prefsProvider.preferences().getLong("glass_background_image_version", 0L), prefsProvider.preferences().getBoolean("roaming_slimes", true), RangesKt.coerceIn(prefsProvider.preferences().getInt("roaming_slime_count", 0), 0, 4), prefsProvider.preferences().getBoolean("slime_night_nap", true));
        return snapshot;
    }
}
