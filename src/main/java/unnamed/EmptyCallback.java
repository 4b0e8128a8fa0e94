package unnamed;

public final class EmptyCallback implements Callback {
   /**
    * Shared instance. invoke does nothing, so it can fill any Callback slot.
    */
   public static final EmptyCallback INSTANCE = new EmptyCallback();

   @Override
   public final void invoke() {
   }
}
