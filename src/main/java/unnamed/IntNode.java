package unnamed;

public final class IntNode extends sq {
   public int depth;

   @Override
   public final void a(xe0 visitor) {
      visitor.k0(this);
   }
}
