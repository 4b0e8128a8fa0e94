/*
 * Drives SettingsStore through set(), which builds a SettingsAction whose tag selects the setter.
 * Each test then checks the value written to PrefsProvider's SharedPreferences and the store's
 * current SettingsSnapshot. The tags used are 23 for the floating bar, 11 dim, 17 Monet, 12 colour
 * mode, 14 roaming slimes, 15 slime count and 16 night nap. The last test seeds out-of-range
 * preferences, reads them through AppSettings' settingsFlow, and then sees a write from a separate
 * store reach that flow.
 */
package cam.su.kernel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import androidx.lifecycle.SavedStateHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppSettings;
import unnamed.AppearanceSettings;
import unnamed.PrefsProvider;
import unnamed.RegistryHolder;
import unnamed.SettingsAction;
import unnamed.SettingsSnapshot;
import unnamed.SettingsStore;

// The Settings page's setters (SettingsAction tags on SettingsStore) and AppSettings' reading of what they store.
@RunWith(RobolectricTestRunner.class)
public class SettingsActionTest {
    private final SharedPreferences prefs = new PrefsProvider().preferences();

    private static Object set(SettingsStore store, int tag, Object value) {
        // Each call builds a new action; its final argument is the tag that picks the setter, and
        // invoke passes the value on.
        return new SettingsAction(1, store, SettingsStore.class, "set", "set(Ljava/lang/Object;)V", 0, (byte) tag).invoke(value);
    }

    private static SettingsSnapshot snapshot(SettingsStore store) {
        // Reads the snapshot the store holds at this moment.
        return (SettingsSnapshot) store.state.getValue();
    }

    @Test
    public void floatingBarSwitchWritesItsKeyAndOnlyItsField() {
        SettingsStore store = new SettingsStore();
        set(store, 23, false);
        // A missing key reads as true here, so false proves the setter wrote it.
        assertFalse(prefs.getBoolean("enable_floating_bottom_bar", true));
        assertFalse(snapshot(store).floatingBar);
        // navigationBadge keeps its default, so the setter changed only its own field.
        assertTrue(snapshot(store).navigationBadge);
    }

    @Test
    public void dimIsClampedInPrefsAndSnapshot() {
        SettingsStore store = new SettingsStore();
        set(store, 11, 0.9f);
        // 0.9 is stored as the maximum of 0.6.
        assertEquals(0.6f, prefs.getFloat("glass_background_dim", 0f), 1e-6f);
        assertEquals(0.6f, snapshot(store).glassDim, 1e-6f);
    }

    @Test
    public void monetSwitchMovesTheColourModeToItsVariantAndBack() {
        SettingsStore store = new SettingsStore();
        // commit writes synchronously, so the setter sees colour mode 1.
        prefs.edit().putInt("color_mode", 1).commit();
        set(store, 17, true);
        // With Monet on, mode 1 moves to its variant 4, that is 1 plus 3.
        assertEquals(4, prefs.getInt("color_mode", 0));
        assertTrue(prefs.getBoolean("miuix_monet", false));
        assertEquals(4, snapshot(store).colorMode);
        assertTrue(snapshot(store).compact);
        // When Monet is switched off, a stored 6 comes back as 2 in both the preferences and the
        // snapshot.
        prefs.edit().putInt("color_mode", 6).commit();
        set(store, 17, false);
        assertEquals(2, prefs.getInt("color_mode", 0));
        assertEquals(2, snapshot(store).colorMode);
        assertFalse(snapshot(store).compact);
    }

    @Test
    public void colourModeChoiceAddsThreeWithMonetOn() {
        SettingsStore store = new SettingsStore();
        set(store, 12, 2);
        // With Monet off, the chosen mode is stored as given.
        assertEquals(2, prefs.getInt("color_mode", 0));
        set(store, 17, true);
        set(store, 12, 1);
        // With Monet on, choosing 1 stores 1 plus 3, which is 4.
        assertEquals(4, prefs.getInt("color_mode", 0));
        assertEquals(4, snapshot(store).colorMode);
    }

    @Test
    public void slimeSettersTouchOnlyTheirOwnField() {
        SettingsStore store = new SettingsStore();
        set(store, 14, false);
        assertFalse(snapshot(store).roamingSlimes);
        assertEquals(0, snapshot(store).slimeCount);
        assertTrue(snapshot(store).nightNap);
        set(store, 15, 7);
        // The count is clamped in the prefs only.
        assertEquals(4, prefs.getInt("roaming_slime_count", 0));
        // The snapshot keeps the unclamped 7.
        assertEquals(7, snapshot(store).slimeCount);
        assertFalse(snapshot(store).roamingSlimes);
        set(store, 16, false);
        assertFalse(snapshot(store).nightNap);
        assertEquals(7, snapshot(store).slimeCount);
        assertFalse(snapshot(store).roamingSlimes);
        // lines keeps its default of 5 through all three setters.
        assertEquals(5, snapshot(store).lines);
    }

    @Test
    public void appSettingsClampsWhatItReadsAndFollowsChanges() {
        // Every value is out of range except a page scale of 3.
        prefs.edit().putFloat("glass_background_dim", 0.9f).putFloat("glass_background_blur", 55f).putInt("glass_background_type", 7)
                .putInt("roaming_slime_count", 9).putFloat("page_scale", 3f).commit();
        AppSettings settings = new AppSettings(new RegistryHolder(new SavedStateHandle()));
        AppearanceSettings look = (AppearanceSettings) settings.settingsFlow.getValue();
        // dim 0.9 reads as 0.6, blur 55 as 40, type 7 as 2, slime count 9 as 4; a page scale of 3
        // is kept.
        assertEquals(0.6f, look.getGlassBackgroundDim(), 1e-6f);
        assertEquals(40f, look.getGlassBackgroundBlur(), 1e-6f);
        assertEquals(2, look.getGlassBackgroundType());
        assertEquals(4, look.getRoamingSlimeCount());
        assertEquals(3f, look.getPageScale(), 1e-6f);
        // A setter's write reaches AppSettings through its listener.
        set(new SettingsStore(), 23, false);
        // The write shows up immediately after the setter returns.
        assertFalse(((AppearanceSettings) settings.settingsFlow.getValue()).getEnableFloatingBottomBar());
    }
}
