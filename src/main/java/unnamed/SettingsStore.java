package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The Settings page's view model: the stored settings as the page shows them. Its controls are SettingsAction
 * tags 3..23 on this store; each writes its key, then publishes a copy of the snapshot.
 */
public final class SettingsStore extends ViewModel {
    public final PrefsProvider prefs = new PrefsProvider();

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(SettingsSnapshot.read(prefs.preferences()));

    // The description-lines slider while it moves (tag 9): shown at once; tag 8 stores it when the slider is let go.
    public void updateLines(int lines) {
        while (true) {
            Object value = state.getValue();
            SettingsSnapshot s = (SettingsSnapshot) value;
            if (state.compareAndSet(value, new SettingsSnapshot(s.checkUpdate, s.colorMode, s.compact, s.keyColor, s.colorStyle,
                    s.colorSpec, s.swipeDismiss, s.pagerMode, s.enableBlur, s.floatingBar, s.floatingBarBlur, s.navigationBadge,
                    s.glassType, s.glassBlur, s.glassDim, s.pageScale, lines, s.roamingSlimes, s.slimeCount, s.nightNap))) {
                return;
            }
        }
    }

    // ModuleSettings.onCheckUpdate: the module repository's update check on or off.
    public void setCheckUpdate(boolean on) {
        PreferenceStore.setBoolean(prefs, PrefsProvider.CHECK_UPDATE, on);
        while (true) {
            Object value = state.getValue();
            SettingsSnapshot s = (SettingsSnapshot) value;
            if (state.compareAndSet(value, new SettingsSnapshot(on, s.colorMode, s.compact, s.keyColor, s.colorStyle,
                    s.colorSpec, s.swipeDismiss, s.pagerMode, s.enableBlur, s.floatingBar, s.floatingBarBlur, s.navigationBadge,
                    s.glassType, s.glassBlur, s.glassDim, s.pageScale, s.lines, s.roamingSlimes, s.slimeCount, s.nightNap))) {
                return;
            }
        }
    }

    // After an import changed the glass background: the stored values again.
    public void reload() {
        state.setValue(SettingsSnapshot.read(prefs.preferences()));
    }
}
