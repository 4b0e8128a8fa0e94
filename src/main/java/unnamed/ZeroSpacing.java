/*
 * Stateless singleton scroll connection whose evaluate ignores first and returns a velocity that
 * keeps second's x component with y set to zero.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ZeroSpacing implements ScrollConnection {
   public static final ZeroSpacing INSTANCE = new ZeroSpacing();

   @Override
   public final Object evaluate(long first, long second, Continuation callback) {
      long packed = FlingVelocity.pack(FlingVelocity.xOf(second), 0.0F);
      return new FlingVelocity(packed);
   }
}
