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

    public static String concatAll(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
