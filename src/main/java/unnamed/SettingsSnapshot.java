/*
 * Holds one immutable set of the stored settings the Settings page shows. read builds a snapshot
 * from SharedPreferences, using defaults for missing keys and clamping the glass type, blur, dim
 * and slime count. copy$default builds a new snapshot, taking each field from the old one where
 * its mask bit is set. SettingsStore publishes whole snapshots into its state flow and never
 * changes one in place.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.ranges.RangesKt;

/**
 * What the Settings page shows (SettingsStore.state). copy$default takes the 33 values of the compiled copy in
 * order, in positions 0..32, and two masks: a set bit keeps the old value. Mask bit n covers position n below 30;
 * positions 30..32 (the roaming slimes) go with bits 5..7 of the second mask, as SettingsAction tags 14..16 pass
 * them. Positions 1, 2, 8 and 20..29 hold settings the tree does not show; they are taken and not kept.
 */
public final class SettingsSnapshot {
    public final boolean checkUpdate;      // 0
    public final int colorMode;            // 3
    public final boolean compact;          // 4: Monet (miuix_monet)
    public final int keyColor;             // 5
    public final String colorStyle;        // 6
    public final String colorSpec;         // 7
    public final boolean swipeDismiss;     // 9
    public final int pagerMode;            // 10
    public final boolean enableBlur;       // 11
    public final boolean floatingBar;      // 12
    public final boolean floatingBarBlur;  // 13
    public final boolean navigationBadge;  // 14
    public final int glassType;            // 15
    public final float glassBlur;          // 16
    public final float glassDim;           // 17
    public final float pageScale;          // 18
    /**
     * Unlike the glass and slime values, read does not clamp lines or pageScale, so a stored value
     * outside the slider's 1..10 range reaches the page as is.
     */
    public final int lines;                // 19
    public final boolean roamingSlimes;    // 30
    public final int slimeCount;           // 31
    public final boolean nightNap;         // 32

    public SettingsSnapshot(boolean checkUpdate, int colorMode, boolean compact, int keyColor, String colorStyle, String colorSpec,
            boolean swipeDismiss, int pagerMode, boolean enableBlur, boolean floatingBar, boolean floatingBarBlur,
            boolean navigationBadge, int glassType, float glassBlur, float glassDim, float pageScale, int lines,
            boolean roamingSlimes, int slimeCount, boolean nightNap) {
        this.checkUpdate = checkUpdate;
        this.colorMode = colorMode;
        this.compact = compact;
        this.keyColor = keyColor;
        this.colorStyle = colorStyle;
        this.colorSpec = colorSpec;
        this.swipeDismiss = swipeDismiss;
        this.pagerMode = pagerMode;
        this.enableBlur = enableBlur;
        this.floatingBar = floatingBar;
        this.floatingBarBlur = floatingBarBlur;
        this.navigationBadge = navigationBadge;
        this.glassType = glassType;
        this.glassBlur = glassBlur;
        this.glassDim = glassDim;
        this.pageScale = pageScale;
        this.lines = lines;
        this.roamingSlimes = roamingSlimes;
        this.slimeCount = slimeCount;
        this.nightNap = nightNap;
    }

    /** The stored settings, with the defaults and bounds AppSettings reads them with. */
    public static SettingsSnapshot read(SharedPreferences p) {
        // For example, an absent glass_background_dim gives 0.2, a stored 0.9 becomes 0.6, and a
        // stored slime count of -1 becomes 0.
        return new SettingsSnapshot(p.getBoolean(PrefsProvider.CHECK_UPDATE, true), p.getInt("color_mode", 0),
                p.getBoolean("miuix_monet", false), p.getInt("key_color", 0),
                p.getString("color_style", ColorSettings.DEFAULT_STYLE), p.getString("color_spec", ColorSettings.DEFAULT_SPEC),
                p.getBoolean("enable_swipe_dismiss", true), p.getInt("pager_interception_mode", 1), p.getBoolean("enable_blur", false),
                p.getBoolean("enable_floating_bottom_bar", true), p.getBoolean("enable_floating_bottom_bar_blur", false),
                p.getBoolean("enable_navigation_badge", true), RangesKt.coerceIn(p.getInt("glass_background_type", 0), 0, 2),
                RangesKt.coerceIn(p.getFloat("glass_background_blur", 0f), 0f, 40f),
                RangesKt.coerceIn(p.getFloat("glass_background_dim", 0.2f), 0f, 0.6f), p.getFloat("page_scale", 1f),
                p.getInt("module_description_max_lines", 5), p.getBoolean("roaming_slimes", true),
                RangesKt.coerceIn(p.getInt("roaming_slime_count", 0), 0, 4), p.getBoolean("slime_night_nap", true));
    }

    /**
     * Parameters p1, p2, p8 and p20..p29 are accepted only to keep the positions aligned, and
     * their values are dropped.
     */
    public static SettingsSnapshot copy$default(SettingsSnapshot s, boolean checkUpdate, boolean p1, boolean p2, int colorMode,
            boolean compact, int keyColor, String colorStyle, String colorSpec, boolean p8, boolean swipeDismiss, int pagerMode,
            boolean enableBlur, boolean floatingBar, boolean floatingBarBlur, boolean navigationBadge, int glassType, float glassBlur,
            float glassDim, float pageScale, int lines, boolean p20, int p21, boolean p22, boolean p23, boolean p24, boolean p25,
            boolean p26, boolean p27, boolean p28, boolean p29, boolean roamingSlimes, int slimeCount, boolean nightNap,
            int mask, int mask2) {
        // Only mask bits 0, 3..7, 9..19 and mask2 bits 5..7 are read. For example, mask 0xFFFFFDFF
        // with mask2 0xE0 keeps every field except swipeDismiss, which takes the passed value
        // because bit 0x200 is clear.
        return new SettingsSnapshot((mask & 1) != 0 ? s.checkUpdate : checkUpdate,
                (mask & 8) != 0 ? s.colorMode : colorMode, (mask & 0x10) != 0 ? s.compact : compact,
                (mask & 0x20) != 0 ? s.keyColor : keyColor, (mask & 0x40) != 0 ? s.colorStyle : colorStyle,
                (mask & 0x80) != 0 ? s.colorSpec : colorSpec, (mask & 0x200) != 0 ? s.swipeDismiss : swipeDismiss,
                (mask & 0x400) != 0 ? s.pagerMode : pagerMode, (mask & 0x800) != 0 ? s.enableBlur : enableBlur,
                (mask & 0x1000) != 0 ? s.floatingBar : floatingBar, (mask & 0x2000) != 0 ? s.floatingBarBlur : floatingBarBlur,
                (mask & 0x4000) != 0 ? s.navigationBadge : navigationBadge, (mask & 0x8000) != 0 ? s.glassType : glassType,
                (mask & 0x10000) != 0 ? s.glassBlur : glassBlur, (mask & 0x20000) != 0 ? s.glassDim : glassDim,
                (mask & 0x40000) != 0 ? s.pageScale : pageScale, (mask & 0x80000) != 0 ? s.lines : lines,
                (mask2 & 0x20) != 0 ? s.roamingSlimes : roamingSlimes, (mask2 & 0x40) != 0 ? s.slimeCount : slimeCount,
                (mask2 & 0x80) != 0 ? s.nightNap : nightNap);
    }
}
