/*
 * Pulls items from the sequence's own iterator, created once when the object is built, and passes
 * each one through the transformer during next. Nothing is precomputed or stored, so each instance
 * can only traverse once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * Read-only view that maps each item of source.sequence through source.transformer only when next is called.
 */
public final class MappingIterator implements Iterator, KMappedMarker {
   public final MappedSequence source;
   public final Iterator iterator;

   public MappingIterator(MappedSequence source) {
      this.source = source;
      // The iterator is taken at construction, so items are read from this single pass only.
      this.iterator = ((Sequence)source.sequence).iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // The transformer runs once per next call. hasNext never invokes it.
      return ((Function1)this.source.transformer).invoke(this.iterator.next());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
