// Adapter: kotlin.ranges.IntProgressionIterator with its hasNext state as the public field the files read.
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IndexIterator extends IntIterator {
    private final int step;
    private final int finalElement;
    /**
     * Unlike Kotlin's private flag, callers can write this field, and hasNext() then reports
     * whatever was written.
     */
    public boolean hasNext;
    private int next;

    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
