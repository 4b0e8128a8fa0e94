/*
 * Turns an incoming intent into at most one request and then acts on it, or runs the flash work on
 * the IO dispatcher, depending on which constructor built the instance. The intent path tries four
 * checks in a fixed order: an install action carrying a token, the hiding-check extra, a content
 * zip, then a cam or ksu link with an id and token. The first check that matches decides the
 * request. The request is then dispatched: installs may be blocked, sent to a confirmation dialog
 * or sent to the flash screen, while actions, WebUI and the hiding check each open their own
 * screen. The flash path packs the captured values into FlashWork and suspends on IO until it
 * finishes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.MutableState
import cam.su.kernel.R
import cam.su.kernel.ui.webui.WebUIActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Two coroutine bodies share this class, picked by [resumeLabel]:
 * 0 runs the flash work on the IO dispatcher,
 * 1 handles an incoming intent (module install, hiding check, module action or WebUI link).
 */
class DeepLinkHandler private constructor(
    private val resumeLabel: Byte,
    private val started: Boolean,
    private val safeMode: Boolean,
    private val input: Any?,
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
    private val capturedD: Any?,
    private val capturedE: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Builds label 0; target, output and the three listeners land in capturedA to capturedE in
     * that order, and label 0 casts them back in the same order.
     */
    constructor(
        safeMode: Boolean,
        input: String,
        target: FlashTarget,
        output: StringBuilder,
        firstListener: (String) -> Unit,
        secondListener: (String) -> Unit,
        thirdListener: (String) -> Unit,
    ) : this(0, false, safeMode, input, target, output, firstListener, secondListener, thirdListener)

    /**
     * Builds label 1; capturedA is the context, B the resources, C the confirm dialog, D the
     * navigator and E the pending-module state, while input stays null because the intent comes in
     * as the invoke argument.
     */
    constructor(
        started: Boolean,
        safeMode: Boolean,
        context: Context,
        resources: Resources,
        confirmDialog: ChainedContinuation,
        navigator: NavigationController,
        pendingModule: MutableState<InstallModule?>,
    ) : this(1, started, safeMode, null, context, resources, confirmDialog, navigator, pendingModule)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?) {
        // resumeLabel is fixed by the constructor, so a given instance always runs the same
        // branch.
        when (resumeLabel.toInt()) {
            0 -> {
                val text = input as String
                if (safeMode && text.length <= 0) {
                    // The text goes into a Ref holder, so FlashWork receives a mutable holder
                    // rather than the string itself.
                    val textRef = Ref.ObjectRef<String>()
                    textRef.element = text
                    val handler = Handler(Looper.getMainLooper())
                    // withContext suspends this body until FlashWork completes on Dispatchers.IO.
                    withContext(
                        Dispatchers.IO,
                        FlashWork(
                            capturedA as FlashTarget,
                            textRef,
                            handler,
                            capturedB as StringBuilder,
                            capturedC as (String) -> Unit,
                            capturedD as (String) -> Unit,
                            capturedE as (String) -> Unit,
                            null,
                            0,
                        ),
                    )
                }
            }
            else -> {
                val navigator = capturedD as NavigationController
                val resources = capturedB as Resources
                val context = capturedA as Context
                val intent = argument as Intent
                // Unless started is true, no intent is examined at all.
                if (!started) {
                    return
                }
                // The first matching check wins; an intent with the install action never reaches
                // the hiding-check extra, even if it carries that extra.
                val request = if (intent.action == "cam.su.kernel.action.INSTALL_MODULE") {
                    // A blank token counts as missing, so "" or "  " gives no request; so does any
                    // token that differs from TokenProvider().token().
                    val token = intent.getStringExtra("token")?.takeIf { !it.isBlank() }
                    if (token != null && token == TokenProvider().token()) {
                        val moduleUri = intent.getStringExtra("moduleUri")
                        if (moduleUri != null) {
                            val uri = Uri.parse(moduleUri)
                            val displayName = ShellRunner.getDisplayName(ContextHolder.appContext(), uri)
                                ?: uri.lastPathSegment
                                ?: "Unknown"
                            // Installs coming from the action skip confirmation, unlike zips
                            // opened below.
                            InstallModule(uri, displayName, false)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else if (intent.getBooleanExtra("cam.su.kernel.extra.OPEN_HIDING_CHECK", false)) {
                    OpenHidingCheck
                } else {
                    val data = intent.data
                    // Only a content uri with type exactly application/zip qualifies; a file uri
                    // or any other type falls through to link parsing.
                    if (data != null && data.scheme == "content" && intent.type == "application/zip") {
                        val displayName = ShellRunner.getDisplayName(ContextHolder.appContext(), data)
                            ?: data.lastPathSegment
                            ?: "Unknown"
                        // Zip files opened from outside need a confirmation first
                        InstallModule(data, displayName, true)
                    } else {
                        val link = intent.data
                        // cam:// or ksu:// links carry a module id and must present the current token
                        val deepLink = run {
                            // Each return@run null leaves only the run block, which makes deepLink
                            // null; it does not return from invoke.
                            if (link == null || (link.scheme != "cam" && link.scheme != "ksu")) {
                                return@run null
                            }
                            val moduleId = link.getQueryParameter("id")?.takeIf { !it.isBlank() }
                                ?: return@run null
                            val token = link.getQueryParameter("token")?.takeIf { !it.isBlank() }
                                ?: return@run null
                            if (token != TokenProvider().token()) {
                                return@run null
                            }
                            when (link.host) {
                                "webui" -> WebUiLink(moduleId)
                                "action" -> ActionLink(moduleId)
                                else -> null
                            }
                        }
                        when (deepLink) {
                            null -> null
                            is ActionLink -> RunModuleAction(deepLink.moduleId)
                            is WebUiLink -> OpenWebUi(deepLink.moduleId)
                        }
                    }
                }
                // With no request, invoke returns and nothing is shown.
                val pending = request ?: return
                when (pending) {
                    is InstallModule -> {
                        // Safe mode blocks every install request, whether or not it needs
                        // confirmation, and shows a short toast.
                        if (safeMode) {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.safe_mode_module_disabled),
                                Toast.LENGTH_SHORT,
                            ).show()
                            return
                        }
                        // The module is kept in the shared state while the dialog asks; the name
                        // is put on its own line of the prompt.
                        if (pending.needsConfirm) {
                            (capturedE as MutableState<InstallModule?>).value = pending
                            val confirmDialog = capturedC as ChainedContinuation
                            confirmDialog.show(
                                resources.getString(R.string.module),
                                resources.getString(R.string.module_install_prompt_with_name, "\n" + pending.displayName),
                            )
                            return
                        }
                        // Installs that need no confirmation go straight to the flash screen with
                        // a one-element uri list.
                        navigator.navigate(FlashScreenDestination(FlashModules(listOf(pending.uri))))
                    }
                    is RunModuleAction -> navigator.navigate(ExecuteActionScreenDestination(pending.moduleId, true))
                    is OpenWebUi -> {
                        // The uri is rebuilt with only the id, so the incoming link's token is not
                        // passed to WebUIActivity.
                        val uri = Uri.Builder()
                            .scheme("cam")
                            .authority("webui")
                            .appendQueryParameter("id", pending.moduleId)
                            .build()
                        context.startActivity(Intent(context, WebUIActivity::class.java).setData(uri))
                    }
                    OpenHidingCheck -> navigator.navigate(HidingCheckScreenDestination(0, 1))
                }
            }
        }
    }
}
