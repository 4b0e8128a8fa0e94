// Adapter: kotlin.Pair as the files read it (public fields first/second); toPair() hands it on to library calls.
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// kotlin.Pair is final and has no public fields, so the pair the files build and read stays its own
// class; equals, hashCode and toString are kotlin.Pair's.
public final class FloatPair {
    public final Object first;
    public final Object second;

    public FloatPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Pair toPair() {
        return new Pair(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FloatPair)) return false;
        FloatPair pair = (FloatPair) other;
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
