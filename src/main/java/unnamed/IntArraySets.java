package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    /**
     * Returns whatever TypeNames.intArraySet() supplies; no set is built here.
     */
    public static Set<int[]> emptySet() {
        return TypeNames.intArraySet();
    }
}
