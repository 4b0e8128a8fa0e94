package unnamed

/** A one-time event a screen's view model posts to its UI (the modules screen's snackbars). */
interface UiEvent
