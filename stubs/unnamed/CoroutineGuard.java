// Adapter: Kotlin's compiler-emitted throws as the files call them (a when without a matching branch, require).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class CoroutineGuard {
    private CoroutineGuard() {
    }

    // An exhaustive when over an enum or sealed type that met an unknown value.
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // Same throw as unreachable; kept as an alias for its two call lines' spelling.
    public static void noBranchMatched() {
        unreachable();
    }

    // first()/maxOf() on an empty collection.
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    // require(...) { message }: the callers check arguments and keys.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // error(message): an IllegalStateException.
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
