// Adapter: kotlin IntRange(start, endInclusive) as the files build it, with the step R8 left in the call.
package unnamed;

public final class IndexRange extends IndexProgression {
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
