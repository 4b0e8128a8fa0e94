package unnamed;

public final class hf3 {
    public final jf3 i;
    public final Object a;
    public final m51 b;
    public final m51 c;
    public final Object d;
    public final lx3 e;
    public final m51 f;
    public Object g; // either a df3 or a fl0
    public int h;

    public hf3(jf3 i, Object a, m51 b, m51 c, Object d, lx3 e, m51 f) {
        this.i = i;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        h = -1;
    }

    public final void a() {
        // g may hold a df3, which is given h and i.j, or an fl0, which gets a(); any other value,
        // null included, is ignored.
        if (g instanceof df3) {
            ((df3) g).h(h, i.j);
        } else if (g instanceof fl0) {
            fl0 handle = (fl0) g;
            handle.a();
        }
    }
}
