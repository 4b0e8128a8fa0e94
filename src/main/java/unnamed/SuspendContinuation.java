/*
 * Continuation for SuspendingSource.await. It stores the resumed result and a state label, and on
 * resumption calls await again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public long longValue;
   public final SuspendingSource owner;

   public SuspendContinuation(SuspendingSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering await with a fixed argument of 0.
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(0L, this);
   }
}
