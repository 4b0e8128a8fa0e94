// Adapter: the TextUtils2 grab-bag's Kotlin stdlib string members, handed on to kotlin.text.StringsKt; others append.
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {
    }

    // String.replace(old, new) with its default (case-sensitive).
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
