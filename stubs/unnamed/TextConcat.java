// The string concatenations the compiler inlined into the files' toString methods and shader sources, as they call
// them.
package unnamed;

public final class TextConcat {
    private TextConcat() {
    }

    // prefix + first + middle + second + suffix, e.g. "Command(start=" 1 ", end=" 2 ")".
    public static String concat(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    // GaussianBlur's shader names and sources: a + b + c + d, a + b + c.
    public static String joinParts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String joinAround(String a, int b, String c) {
        return a + b + c;
    }
}
