// The require/check failures the compiler inlined (kotlin.PreconditionsKt's require and check, error).
package unnamed;

public final class Checks {
    private Checks() {
    }

    // require(false) { message }.
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // check(false) { message }.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
