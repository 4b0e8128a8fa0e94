package unnamed

/**
 * The app's colour mode (prefs `color_mode`, id = ordinal). Ids 0..2 are the plain schemes, 3..6 their Monet
 * variants (a scheme made from the key colour); 6 is Monet's dark one on a black background.
 */
enum class ColorMode(@JvmField val id: Byte) {
    System(0), Light(1), Dark(2), MonetSystem(3), MonetLight(4), MonetDark(5), MonetBlack(6);

    val monet: Boolean get() = id >= 3

    fun isDark(systemDark: Boolean): Boolean = when (this) {
        System, MonetSystem -> systemDark
        Light, MonetLight -> false
        else -> true
    }

    companion object
}

object ColorModes {
    /** An unknown id reads as System. */
    @JvmStatic
    fun fromId(id: Int): ColorMode = ColorMode.entries.getOrNull(id) ?: ColorMode.System

    /** The colour part of the app's settings, from the settings file. */
    @JvmStatic
    fun colorSettings(): ColorSettings {
        val prefs = PrefsProvider().preferences()
        return ColorSettings(
            fromId(prefs.getInt("color_mode", 0)),
            prefs.getInt("key_color", 0),
            prefs.getString("color_style", null) ?: ColorSettings.DEFAULT_STYLE,
            prefs.getString("color_spec", null) ?: ColorSettings.DEFAULT_SPEC,
        )
    }
}

/** key colour 0 means the app's own seed colour; style and spec name materialkolor's PaletteStyle and SpecVersion. */
data class ColorSettings(val mode: ColorMode, val keyColor: Int, val style: String, val spec: String) {
    companion object {
        const val DEFAULT_STYLE = "TonalSpot"
        const val DEFAULT_SPEC = "SPEC_2021"
    }
}
