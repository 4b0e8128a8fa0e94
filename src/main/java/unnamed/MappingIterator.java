package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

/**
 * Read-only view that maps each item of source.b through source.c only when next is called.
 */
public final class MappingIterator implements Iterator, xp1 {
   public final jx0 source;
   public final Iterator iterator;

   public MappingIterator(jx0 source) {
      this.source = source;
      this.iterator = ((ei3)source.b).iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      return ((Function1)this.source.c).invoke(this.iterator.next());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
