package unnamed;

/** The outcome ActionDispatcher3's result kind dispatches on: done, failed, still pending, or to be retried. */
public abstract class ActionResult {
    ActionResult() {
    }
}
