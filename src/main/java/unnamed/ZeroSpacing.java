package unnamed;

public final class ZeroSpacing implements ScrollConnection {
   public static final ZeroSpacing INSTANCE = new ZeroSpacing();

   @Override
   public final Object evaluate(long first, long second, SuspendCallback callback) {
      // Keeps only the x part of the second velocity and forces y to zero. The first argument is
      // ignored.
      long packed = VelocityPacking.pack(FlingVelocity.xOf(second), 0.0F);
      return new FlingVelocity(packed);
   }
}
