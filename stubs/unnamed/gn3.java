// Stand-in: compose-runtime's slot-table check that throws when a table changed under its reader.
package unnamed;

import java.util.ConcurrentModificationException;

public final class gn3 {
    private gn3() {
    }

    public static void e() {
        throw new ConcurrentModificationException();
    }
}
