/*
 * Holds one static ModeNodeFactory, built once at class load from a KindFactory.
 */
package unnamed;

public abstract class DispatcherDefaults {
   public static final ModeNodeFactory IO_DISPATCHER;

   static {
      KindFactory factory = new KindFactory((byte)9);
      IO_DISPATCHER = new ModeNodeFactory(factory, (byte)1);
   }
}
