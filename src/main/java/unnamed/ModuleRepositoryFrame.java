package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.sync.Mutex;

/**
 * Holds the locals of ModuleRepository.execute across suspension points; result is the value it resumes
 * with.
 */
public final class ModuleRepositoryFrame extends ContinuationImpl {
   public Object savedObject;
   public Serializable savedValue;
   public Mutex savedEntry;
   public ObjectRef firstRef;
   public CoroutineContext savedContext;
   public ObjectRef secondRef;
   public boolean savedFlag;
   public Object result;
   public int label;
   public final ModuleRepository owner;

   public ModuleRepositoryFrame(ModuleRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the state machine as resumed.
      this.label |= Integer.MIN_VALUE;
      // Re-enters execute with this object so it continues from label.
      return this.owner.execute(false, null, this);
   }
}
