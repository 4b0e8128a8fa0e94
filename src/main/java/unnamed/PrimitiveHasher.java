package unnamed;

// The app's small helpers grab-bag (string joins and hash steps the compiled code shares); others append members.
public final class PrimitiveHasher {
    private PrimitiveHasher() {
    }

    // The three parts in order, as a Kotlin string template joins them.
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
