// Stand-in: kotlinx-serialization's write modes (internal WriteMode).
package unnamed;

import java.util.List;

public enum EncodeMode {
    OBJ, LIST, MAP, POLY_OBJ;

    public static final List<EncodeMode> ENTRIES = List.of(values());
}
