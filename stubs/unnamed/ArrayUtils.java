// Adapter: the ArrayUtils grab-bag's Kotlin stdlib array members, handed on to kotlin.collections.ArraysKt.
package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    // float[] + float[]
    public static float[] concat(float[] first, float[] second) {
        return ArraysKt.plus(first, second);
    }

    public static float last(float[] array) {
        return ArraysKt.last(array);
    }

    // copyInto(destination, destinationOffset, startIndex, endIndex)
    public static Object[] copyArray(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }

    public static int lastIndex(long[] array) {
        return ArraysKt.getLastIndex(array);
    }

    // The value comes first here; the whole array is filled.
    public static void fill(long value, long[] array) {
        ArraysKt.fill(array, value, 0, array.length);
    }
}
