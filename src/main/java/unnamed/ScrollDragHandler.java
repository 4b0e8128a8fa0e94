/*
 * Implements two callbacks over one shared pager state, chosen by id. With id 0 it takes a float
 * scroll delta and turns it into whole steps, carrying the fractional part forward. It then clamps
 * the result against the state's bounds and either shifts the current measure result without
 * remeasuring, or moves the scroll position and forces a remeasure. Any other id takes a prefetch
 * scope and schedules precomposition of the first visible page while snapshot reads are not
 * observed.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerScrollPositionKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.snapshots.Snapshot;
import static androidx.compose.runtime.snapshots.Snapshot.Companion;
import androidx.compose.ui.layout.Remeasurement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class ScrollDragHandler implements Function1 {
   public final byte id;
   public final SuspendOwner state;

   public ScrollDragHandler(final SuspendOwner state, final byte id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(final Object p0) {
      byte id = this.id;
      Unit unit = Unit.INSTANCE;
      Function1 readObserver = null;
      PagerMeasureResult target = null;
      switch (id) {
         case 0: {
            float delta = (Float)p0;
            long currentOffset = PagerScrollPositionKt.currentAbsoluteScrollOffset(this.state);
            // The fraction carries over between calls: with 0.3 stored and a delta of 0.9, the sum
            // 1.2 rounds to 1 and 0.2 remains.
            this.state.fractionalOffset += delta;
            long rounded = MathKt.roundToLong(this.state.fractionalOffset);
            this.state.fractionalOffset = this.state.fractionalOffset - rounded;
            // Tiny deltas are returned unchanged after the remainder has been updated, and nothing
            // moves.
            if (Math.abs(delta) < 1.0E-4F) {
               return delta;
            } else {
               boolean isTotalLongOffset = false;
               long totalLongOffset = currentOffset + rounded;
               // Example: current 100, rounded 5 and max 102 give 105, clamped to 102, so
               // consumedLong is 2 and the clamp flag is set.
               long clampedLongOffset = RangesKt.coerceIn(totalLongOffset, this.state.minOffset, this.state.maxOffset);
               if (totalLongOffset != clampedLongOffset) {
                  isTotalLongOffset = true;
               }

               long consumedLong = clampedLongOffset - currentOffset;
               this.state.lastDelta = (float)consumedLong;
               // The direction flags change only when something was consumed, so a zero move keeps
               // the previous direction.
               if (Math.abs(consumedLong) != 0L) {
                  this.state.movingForward.setValue(this.state.lastDelta > 0.0F);
                  this.state.movingBackward.setValue(this.state.lastDelta < 0.0F);
               }

               int steps = (int)consumedLong;
               PagerMeasureResult neighbor = this.state.currentNode.getValue().copyWithScrollDeltaWithoutRemeasure(-steps);
               if (neighbor != null) {
                  PagerMeasureResult pending = this.state.pendingNode;
                  // When a pending result exists it must shift as well; if it cannot, target stays
                  // null and the slower path below runs.
                  if (pending != null) {
                     PagerMeasureResult pendingNeighbor = pending.copyWithScrollDeltaWithoutRemeasure(-steps);
                     if (pendingNeighbor != null) {
                        this.state.pendingNode = pendingNeighbor;
                        target = neighbor;
                     }
                  } else {
                     target = neighbor;
                  }
               }

               if (target != null) {
                  this.state.applyMeasureResult$foundation(target, this.state.hasLookaheadOccurred, true);
                  this.state.placementScopeInvalidator.setValue(unit);
               } else {
                  ScrollContext context = this.state.scrollPosition;
                  SuspendOwner owner = context.owner;
                  MutableFloatState offset = context.offset;
                  // Converts the steps to a fraction of a page; a page size of zero adds nothing
                  // instead of dividing by zero.
                  float fraction = owner.getPageSizeWithSpacing$foundation() != 0 ? (float)steps / owner.getPageSizeWithSpacing$foundation() : 0.0F;
                  offset.setValue(offset.getValue() + fraction);
                  Remeasurement content = this.state.remeasurement.getValue();
                  if (content != null) {
                     content.forceRemeasure();
                  }
               }

               // At a bound only the consumed amount is reported (2.0 in the example above), so
               // the caller treats the rest as unconsumed; otherwise the full delta is returned.
               return isTotalLongOffset ? (float)consumedLong : delta;
            }
         }
         default: {
            NestedPrefetchScope handle = (NestedPrefetchScope)p0;
            Snapshot currentSnapshot = Companion.getCurrentThreadSnapshot();
            if (currentSnapshot != null) {
               readObserver = currentSnapshot.getReadObserver();
            }

            // Scheduling runs without recording snapshot reads, and the finally block restores the
            // previous snapshot and observer even if scheduling throws.
            Snapshot previous = Companion.makeCurrentNonObservable(currentSnapshot);

            try {
               handle.schedulePrecomposition(this.state.firstVisiblePage);
            } finally {
               Companion.restoreNonObservable(currentSnapshot, previous, readObserver);
            }

            return unit;
         }
      }
   }
}
