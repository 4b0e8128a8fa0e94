// Adapter: the StringUtil grab-bag's Kotlin stdlib string members, handed on to kotlin.text.StringsKt; others append.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtil {
    private StringUtil() {
    }

    // CharSequence.split(vararg delimiters) with its defaults (case-sensitive, no limit).
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
