// Adapter: the LineInfo grab-bag's Kotlin stdlib string members (the hiding check's line parsing), handed on to kotlin.text.StringsKt.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class LineInfo {
    private LineInfo() {
    }

    // indexOf(other, startIndex, ignoreCase); mask is the compiled default-argument bits.
    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    // split(vararg delimiters) with ignoreCase and limit at their defaults (mask 6).
    public static List<String> split(String text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    // substringAfter(delimiter, missingDelimiterValue).
    public static String replace(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
