package unnamed

import android.content.Context
import android.net.Uri
import java.util.UUID

// What DeepLinkHandler's router (label 1) makes of an incoming intent.

sealed interface IntentRequest

/** Install a module zip; one shared from outside asks first. */
class InstallModule(val uri: Uri, val displayName: String, val needsConfirm: Boolean) : IntentRequest

object OpenHidingCheck : IntentRequest

class RunModuleAction(val moduleId: String) : IntentRequest

class OpenWebUi(val moduleId: String) : IntentRequest

/** A cam:// or ksu:// link that presented the right token. */
sealed class DeepLink(val moduleId: String)

class WebUiLink(moduleId: String) : DeepLink(moduleId)

class ActionLink(moduleId: String) : DeepLink(moduleId)

/** What the flash screen installs. */
sealed interface FlashTarget

class FlashModules(val uris: List<Uri>) : FlashTarget

/**
 * The secret an install request or a module link from outside must present. Made once and kept in the app's
 * preferences, so every TokenProvider gives the same one, also after a restart (a link or shortcut keeps working).
 */
class TokenProvider {
    fun token(): String = synchronized(TokenProvider::class.java) {
        val prefs = ContextHolder.appContext().getSharedPreferences("intent_token", Context.MODE_PRIVATE)
        prefs.getString("token", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).commit() }
    }
}
