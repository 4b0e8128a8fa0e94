/*
 * No-argument Kotlin function that does nothing and returns Unit, shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyCallback implements Function0 {
   public static final EmptyCallback INSTANCE = new EmptyCallback();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
