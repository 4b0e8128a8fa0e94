/*
 * Keeps the Log page's state in one MutableStateFlow and fills it from the daemon. Construction
 * calls refresh, which sets refreshing, runs the command on the IO dispatcher, then either swaps
 * in a freshly parsed state or keeps the current entries with an error footer. Entries arrive
 * newest first because parse sorts them by time.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** The Log page's view model: the root daemon's SU log (`camd sulog list`, a JSON array), read again on refresh. */
class SulogViewModel : ViewModel() {
    @JvmField val state = MutableStateFlow(SulogScreenState())

    init {
        refresh()
    }

    fun refresh() {
        // refreshing is true from here until the launched block assigns a new state.
        state.update { it.copy(refreshing = true) }
        viewModelScope.launch {
            val listed = withContext(Dispatchers.IO) { ShellRunner.run(ShellRunner.DAEMON + " sulog list") }
            // Exit code 0 builds a fresh state whose footer and refreshing fall back to null and
            // false; any other code keeps the old entries. The output lines are joined with
            // newlines into one JSON text.
            state.value = if (listed.code == 0) SulogScreenState(parse(listed.output.joinToString("\n")))
            else state.value.copy(footer = "camd sulog list: exit code ${listed.code}", refreshing = false)
        }
    }

    /**
     * A missing key makes getValue throw, and a value of the wrong kind makes its accessor throw;
     * nothing here catches either.
     */
    private fun parse(json: String) = Json.parseToJsonElement(json).jsonArray.map {
        val e = it.jsonObject
        SulogEntry(
            e.getValue("time").jsonPrimitive.long, e.getValue("uid").jsonPrimitive.int, e.getValue("package").jsonPrimitive.content,
            e.getValue("command").jsonPrimitive.content, e.getValue("allowed").jsonPrimitive.boolean,
        )
    }.sortedByDescending { it.time }
}
