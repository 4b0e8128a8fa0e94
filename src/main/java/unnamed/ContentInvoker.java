package unnamed;

public final class ContentInvoker implements l51 {
    public final w41 state;
    public final s52 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final long timeout;
    public final float alpha;
    public final float elevation;
    public final l51 content;
    public final int flags;
    public final short mask;

   public ContentInvoker(w41 state, s52 modifier, boolean enabled, boolean readOnly, long timeout, float alpha, float elevation, l51 content, int flags, int mask) {
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.timeout = timeout;
      this.alpha = alpha;
      this.elevation = elevation;
      this.content = content;
      this.flags = flags;
      // Keeps only the low 16 bits. For example, 0x10001 is stored as 1.
      this.mask = (short) mask;
   }

    @Override
    public final Object invoke(Object o, Object o1) {
        e80 c = (e80) o;
        Integer a = (Integer) o1;
        // Throws NullPointerException on a null Integer. Its value is not otherwise used.
        a.getClass();
        DropletEffects.DropletSurface(this.state, this.modifier, this.enabled, this.readOnly, this.timeout, this.alpha, this.elevation, this.content,
                c, fi0.C(this.flags | 1), this.mask);

        return zd4.a;
    }
}
