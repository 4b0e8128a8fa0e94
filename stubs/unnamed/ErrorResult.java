// Stand-in: kotlin.Result's failure box (Result.Failure, internal to the stdlib) under the tree's spelling.
package unnamed;

public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
