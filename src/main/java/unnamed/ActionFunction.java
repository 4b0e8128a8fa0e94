package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The brocade pattern (kind 1) as (x, y) → ARGB: a diamond lattice in the motif colour on the base
 * colour, one diamond with a solid centre per 32-pixel cell.
 */
public final class ActionFunction implements Function2 {
    public final byte kind;
    public final long motif;
    public final long base;

    public ActionFunction(byte kind, long motif, long base) {
        this.kind = kind;
        this.motif = motif;
        this.base = base;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int x = ((Integer) p0).intValue();
        int y = ((Integer) p1).intValue();
        int distance = Math.abs(x % 32 - 16) + Math.abs(y % 32 - 16);
        if (distance < 5 || distance % 8 == 0) {
            return (int) motif;
        }
        return (int) base;
    }
}
