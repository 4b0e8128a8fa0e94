package unnamed

/** Show a snackbar with this message (posted by the module actions; RebootCoroutine adds the reboot action). */
class SnackbarEvent(val message: String) : UiEvent
