// Adapter: androidx.collection's scatter-table helpers (ScatterMapKt) under the names IntHashSet calls them.
package unnamed;

import androidx.collection.ScatterMapKt;

public final class EmptyArrays {
    private EmptyArrays() {
    }

    // The shared metadata group of an empty table.
    public static final long[] LONGS = ScatterMapKt.EmptyGroup;

    // The capacity a table needs to hold this many items (unloadedCapacity).
    public static int roundUpCapacity(int capacity) {
        return ScatterMapKt.unloadedCapacity(capacity);
    }

    // How many items fit before the table grows (loadedCapacity).
    public static int capacityToGrowth(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }

    public static int nextCapacity(int capacity) {
        return ScatterMapKt.nextCapacity(capacity);
    }

    // The next 2^n - 1 at or above the capacity (normalizeCapacity).
    public static int bucketCapacity(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }
}
