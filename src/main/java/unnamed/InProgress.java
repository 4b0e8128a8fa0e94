/*
 * Immutable BackTransitionState holding the latest BackEventCompat of a back gesture in progress
 * and an int direction. equals requires exactly the same class and compares both fields, and
 * hashCode and toString are built from the same two fields, so equal instances hash alike.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import kotlin.jvm.internal.Intrinsics;

public final class InProgress extends BackTransitionState {
    public final BackEventCompat latestEvent;
    public final int direction;

    public InProgress(BackEventCompat latestEvent, int direction) {
        this.latestEvent = latestEvent;
        this.direction = direction;
    }

    public final boolean equals(Object candidate) {
        if (this == candidate) {
            return true;
        }
        if (candidate == null || getClass() != candidate.getClass()) {
            return false;
        }
        InProgress other = (InProgress) candidate;
        return this.direction == other.direction && Intrinsics.areEqual(this.latestEvent, other.latestEvent);
    }

    public final int hashCode() {
        return this.latestEvent.hashCode() + (this.direction * 31);
    }

    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=" + this.direction + ")";
    }
}
