// Adapter: Kotlin's SpreadBuilder (the argument list of a vararg call with a spread) as MeshGenerator reads it, with
// the list as a public field.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SpreadList {
    public final ArrayList matrices;

    public SpreadList(byte size) {
        matrices = new ArrayList(size);
    }

    public void addSpread(Object array) {
        Collections.addAll(matrices, (Object[]) array);
    }
}
