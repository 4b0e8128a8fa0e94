package unnamed;

/** An ActionResult: failure. */
public final class Failure extends ActionResult {
}
