package unnamed;

/** An ActionResult: pending. */
public final class Pending extends ActionResult {
}
