package unnamed;

/** An ActionResult: success. */
public final class Success extends ActionResult {
}
