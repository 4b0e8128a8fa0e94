package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException

/**
 * The Modules page's view model: the modules the root daemon lists, the page's state, the messages the module
 * actions post (the page shows each in a snackbar with the reboot action), and the update waiting for the user's
 * confirmation.
 */
class ThemeViewModel : ViewModel() {
    // (UpdateRequest module, UpdateInfo update) in a FloatPair while the confirmation shows, else null.
    @JvmField val confirmRequest = MutableStateFlow<Any?>(null)

    @JvmField val events = Channel<UiEvent>(Channel.UNLIMITED)

    @JvmField val uiState = MutableStateFlow(ModuleUiState())

    // The module repository's index, kept while the page lives.
    @JvmField val repo = ModuleRepository()

    init {
        reload(false, true)
    }

    /**
     * Lists the modules and the conflict flag again. quiet leaves the refresh indicator hidden (after an action);
     * checkUpdate also asks the modules' update sources.
     */
    fun reload(quiet: Boolean, checkUpdate: Boolean) {
        if (!quiet) uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch {
            val listed = withContext(Dispatchers.IO) { ShellRunner.run(ShellRunner.DAEMON + " module list") }
            val conflict = withContext(Dispatchers.IO) { ShellRunner.run(ShellRunner.DAEMON + " module conflict") }
            val modules = if (listed.code == 0) parseModules(listed.output.joinToString("\n")) else null
            uiState.update {
                it.copy(
                    refreshing = false, loaded = true, modules = modules ?: it.modules,
                    error = if (modules == null) "camd module list: exit code ${listed.code}" else null,
                    magiskConflict = conflict.output.firstOrNull() == "true",
                )
            }
            if (checkUpdate && modules != null && PrefsProvider().checkUpdate()) {
                val checked = withContext(Dispatchers.IO) { checkUpdates(modules) }
                uiState.update { it.copy(updates = checked.first, updateError = checked.second) }
            }
        }
    }

    /** Runs a module action (ModuleActionCoroutine's kinds: 0 restore, 1 toggle, 2 undo uninstall, 3 uninstall). */
    fun act(kind: Int, module: UpdateRequest) {
        viewModelScope.launch { ModuleActionCoroutine(kind.toByte(), this@ThemeViewModel, module).execute() }
    }

    companion object {
        /** reload with the default (quiet = true) where bit 0 of mask is set, the compiled form of reload(checkUpdate = false). */
        @JvmStatic
        fun reloadDefault(vm: ThemeViewModel, mask: Int) = vm.reload(mask and 1 != 0, false)

        private fun parseModules(json: String) = Json.parseToJsonElement(json).jsonArray.map {
            val m = it.jsonObject
            UpdateRequest(
                m.text("id"), m.text("name"), m.text("version"), m["versionCode"]?.jsonPrimitive?.intOrNull ?: 0,
                m.text("author"), m.text("description"), m.flag("enabled"), m.flag("update"), m.flag("remove"), m.flag("webroot"), m.text("updateJson"),
            )
        }

        /**
         * The updates the modules' sources offer: each updateJson answers `{"version","versionCode","zipUrl",
         * "changelog"}`, and a higher versionCode than the installed one is an update. Also the last failure, if any.
         */
        @JvmStatic
        fun checkUpdates(modules: List<UpdateRequest>): kotlin.Pair<Map<String, UpdateInfo>, String?> {
            val updates = HashMap<String, UpdateInfo>()
            var failure: String? = null
            for (module in modules.filter { it.updateJson.isNotEmpty() }) {
                try {
                    ModuleRepoIndex.get(module.updateJson) { body, base ->
                        val answer = Json.parseToJsonElement(body).jsonObject
                        val zip = base.resolve(answer.text("zipUrl"))?.toString() ?: answer.text("zipUrl")
                        if ((answer["versionCode"]?.jsonPrimitive?.intOrNull ?: 0) > module.versionCode) {
                            updates[module.id] = UpdateInfo(answer.text("version"), zip, answer.text("changelog"))
                        }
                    }
                } catch (e: IOException) {
                    failure = module.name + ": " + e.message
                } catch (e: IllegalArgumentException) {
                    failure = module.name + ": " + e.message
                }
            }
            return updates to failure
        }

        private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.contentOrNull ?: ""

        private fun JsonObject.flag(key: String) = this[key]?.jsonPrimitive?.booleanOrNull ?: false
    }
}
