package unnamed;

public abstract class Defaults2 {
   /**
    * Created once during class initialization and shared by every reader.
    */
   public static final IoDispatcher IO_DISPATCHER;

   static {
      Keyframes factory = new Keyframes((byte)9);
      IO_DISPATCHER = new IoDispatcher(factory, (byte)1);
   }
}
