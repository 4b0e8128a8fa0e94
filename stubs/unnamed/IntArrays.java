// Adapter: Kotlin's IntArray.contains (ArraysKt.contains) as the app calls it, the element first.
package unnamed;

import kotlin.collections.ArraysKt;

public final class IntArrays {
    private IntArrays() {
    }

    public static boolean contains(int element, int[] array) {
        return ArraysKt.contains(array, element);
    }
}
