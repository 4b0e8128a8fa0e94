package unnamed;

public final class BranchAction implements l51 {
    public final byte kind;
    public final b64 target;
    public final boolean enabled;
    public final x60 option;
    public final int flags;

    public BranchAction(b64 target, boolean enabled, x60 option, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.option = option;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e80 composer = (e80) obj;
        ((Integer) obj2).getClass();
        // Kind 0 calls b22.g and every other kind calls tk2.i. Both pass flags with the low bit
        // forced on.
        switch (this.kind) {
            case 0:
                b22.g(this.target, this.enabled, this.option, composer, fi0.C(this.flags | 1));
                return zd4.a;
            default:
                tk2.i(this.target, this.enabled, this.option, composer, fi0.C(this.flags | 1));
                return zd4.a;
        }
    }
}
