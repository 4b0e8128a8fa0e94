// Adapter: the SelectionUtils grab-bag; readText = kotlin.io Reader.readText. Others append their members.
package unnamed;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class SelectionUtils {
    private SelectionUtils() {
    }

    // Reads the rest of the reader; it does not close it.
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
