package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class IntArraySets {
    /**
     * Returns Kotlin's shared empty set; no set is built here.
     */
    public static Set<int[]> emptySet() {
        return SetsKt.emptySet();
    }
}
