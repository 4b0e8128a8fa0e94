package unnamed;

/** An ActionResult: retry. */
public final class Retry extends ActionResult {
}
