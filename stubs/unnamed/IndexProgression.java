// Adapter: kotlin.ranges.IntProgression whose iterator is an IndexIterator (the files read its hasNext field).
package unnamed;

import kotlin.ranges.IntProgression;

public class IndexProgression extends IntProgression {
    public IndexProgression(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(getFirst(), getLast(), getStep());
    }
}
