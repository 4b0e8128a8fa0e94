/*
 * Walks the groups of a slot table from index up to end, returning a SlotGroup view for each. Each
 * group record spans five ints in groups, and slot 3 holds the group's size, so next jumps over a
 * group together with everything nested in it. The table's version is captured at construction,
 * and both construction and next refuse a table that is being written or has changed.
 */
package unnamed;

import androidx.compose.runtime.SlotTableKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class NodeIterator implements Iterator, KMappedMarker {
   public final CompositionSlotTable table;
   public final int end;
   public int index;
   public final int version;

   public NodeIterator(CompositionSlotTable table, int index, int end) {
      this.table = table;
      this.end = end;
      this.index = index;
      // Snapshot of table.version; next calls SlotTableKt.throwConcurrentModificationException() once the table has changed.
      this.version = table.version;
      // An open writer rejects the iterator even before any next call.
      if (table.writerOpen) {
         SlotTableKt.throwConcurrentModificationException();
      }

   }

   @Override
   public final boolean hasNext() {
      // end is exclusive.
      return this.index < this.end;
   }

   @Override
   public final Object next() {
      CompositionSlotTable owner = this.table;
      int modCount = owner.version;
      int currentModCount = this.version;
      if (modCount != currentModCount) {
         SlotTableKt.throwConcurrentModificationException();
      }

      int currentIndex = this.index;
      // Skip past the current group by the size stored in its record.
      this.index = owner.groups[currentIndex * 5 + 3] + currentIndex;
      // The view receives the version snapshot so it can check for changes itself.
      return new SlotGroup(owner, currentIndex, currentModCount);
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
