// Adapter: a closed float range (kotlin.ranges.ClosedFloatingPointRange) with the public start and end fields the
// files read; library calls (ProgressBarRangeInfo) take it as the Kotlin range.
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class Range implements ClosedFloatingPointRange<Float> {
    public final float start;
    public final float end;

    public Range(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public Float getEndInclusive() {
        return end;
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return a <= b;
    }

    @Override
    public boolean contains(Float value) {
        return value >= start && value <= end;
    }

    @Override
    public boolean isEmpty() {
        return !(start <= end);
    }
}
