// Adapter: the SelectionUtils grab-bag; readText = kotlin.io Reader.readText. Others append their members.
package unnamed;

import androidx.compose.foundation.text.StringHelpers_androidKt;
import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class SelectionUtils {
    private SelectionUtils() {
    }

    // Reads the rest of the reader; it does not close it.
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    // The character break before and after offset (foundation's findPrecedingBreak and findFollowingBreak).
    public static int previousBoundary(int offset, String text) {
        return StringHelpers_androidKt.findPrecedingBreak(text, offset);
    }

    public static int nextBoundary(int offset, String text) {
        return StringHelpers_androidKt.findFollowingBreak(text, offset);
    }
}
