package unnamed

/** The app-wide look-and-feel settings as AppSettings reads them (AppSettings.settingsFlow). */
data class AppearanceSettings(
    val colors: ColorSettings,
    val pageScale: Float,
    val enableBlur: Boolean,
    val enableFloatingBottomBar: Boolean,
    val enableFloatingBottomBarBlur: Boolean,
    val enableNavigationBadge: Boolean,
    val enableSwipeDismiss: Boolean,
    val pagerInterceptionMode: Int,
    val moduleDescriptionMaxLines: Int,
    val glassBackgroundType: Int,
    val glassBackgroundBlur: Float,
    val glassBackgroundDim: Float,
    val glassBackgroundImageVersion: Long,
    val roamingSlimes: Boolean,
    val roamingSlimeCount: Int,
    val slimeNightNap: Boolean,
)
