package unnamed

/**
 * The Modules page's state in its view model: the modules the daemon listed, whether a refresh runs, and what the
 * page's callbacks set (search, sort order, the module waiting for the uninstall confirmation). magiskConflict: the
 * daemon reports another root manager, so the modules are unavailable.
 */
data class ModuleUiState(
    val refreshing: Boolean = false,
    val modules: List<UpdateRequest> = emptyList(),
    val updates: Map<String, UpdateInfo> = emptyMap(),
    val searchText: String = "",
    val uninstallRequest: UpdateRequest? = null,
    val error: String? = null,
    val searchActive: Boolean = false,
    val sortActionFirst: Boolean = false,
    val sortEnabledFirst: Boolean = false,
    val magiskConflict: Boolean = false,
    val loaded: Boolean = false,
    val updateError: String? = null,
) {
    companion object {
        /**
         * The compiled form of copy with default arguments: bit n of mask set keeps field n of state, else the
         * argument is taken.
         */
        @JvmStatic
        fun copyWithDefaults(
            state: ModuleUiState, refreshing: Boolean, modules: List<UpdateRequest>?, updates: Map<String, UpdateInfo>?,
            searchText: String?, uninstallRequest: UpdateRequest?, error: String?, searchActive: Boolean,
            sortActionFirst: Boolean, sortEnabledFirst: Boolean, magiskConflict: Boolean, loaded: Boolean,
            updateError: String?, mask: Int,
        ) = ModuleUiState(
            if (mask and 1 != 0) state.refreshing else refreshing,
            if (mask and 2 != 0) state.modules else modules!!,
            if (mask and 4 != 0) state.updates else updates!!,
            if (mask and 8 != 0) state.searchText else searchText!!,
            if (mask and 16 != 0) state.uninstallRequest else uninstallRequest,
            if (mask and 32 != 0) state.error else error,
            if (mask and 64 != 0) state.searchActive else searchActive,
            if (mask and 128 != 0) state.sortActionFirst else sortActionFirst,
            if (mask and 256 != 0) state.sortEnabledFirst else sortEnabledFirst,
            if (mask and 512 != 0) state.magiskConflict else magiskConflict,
            if (mask and 1024 != 0) state.loaded else loaded,
            if (mask and 2048 != 0) state.updateError else updateError,
        )
    }
}

/**
 * What the Modules page's scaffold content reads: only the conflict message shows, or the list and its refresh;
 * updates are the modules' offered updates by id.
 */
class SettingsState(
    @JvmField val magiskConflict: Boolean, @JvmField val refreshing: Boolean, @JvmField val updates: Map<String, UpdateInfo>,
)
