package unnamed;

import java.io.Serializable;

/**
 * Holds the locals of ModuleRepo2.execute across suspension points; result is the value it resumes
 * with.
 */
public final class SuspendStateMachine2 extends nb0 {
   public Object savedObject;
   public Serializable savedValue;
   public ew2 savedEntry;
   public z23 firstRef;
   public tc0 savedContext;
   public z23 secondRef;
   public boolean savedFlag;
   public Object result;
   public int label;
   public final ModuleRepo2 owner;

   public SuspendStateMachine2(ModuleRepo2 owner, nb0 completion) {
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
