package unnamed;

// The app's small helpers grab-bag (string joins and hash steps the compiled code shares); others append members.
public final class PrimitiveHasher {
    private PrimitiveHasher() {
    }

    // The three parts in order, as a Kotlin string template joins them.
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // A message with a number after it, e.g. (-1, "byteCount < 0: ") gives "byteCount < 0: -1".
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    // A data-class toString's first five parts; the caller appends the rest.
    public static StringBuilder beginString(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    // A string template of a text and then a number: "UID " + 10123.
    public static String withOffset(int value, String prefix) {
        return prefix + value;
    }

    // A data-class toString's last four parts, then the whole text.
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    // One step of a compiled hashCode: the part's hash added, then the factor applied for the next part.
    public static int combine(int part, int hash, int factor) {
        return (hash + part) * factor;
    }
}
