// Adapter: Kotlin's error(message), which is inline-only and so cannot be called from Java.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static Void roamError(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
