// Adapter: the vector path helpers the inlined library pieces call, handed on to androidx.compose.ui.graphics.vector.
package unnamed;

import androidx.compose.ui.graphics.vector.PathParserKt;
import java.util.List;

public final class TypeNames {
    private TypeNames() {
    }

    // The path nodes (PathNode) into the path, after a rewind (PathParserKt.toPath).
    public static void appendTo(List commands, PathBuilder target) {
        PathParserKt.toPath(commands, target.composePath);
    }
}
