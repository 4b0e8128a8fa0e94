package unnamed;

import kotlin.jvm.functions.Function1;

/** A draw block handed to a draw cache (CacheScope.b): it runs the arena's frame drawer on the DrawScope. */
public final class DrawBlock implements Function1 {
    public final Function1 drawer;
    public final byte kind;

    public DrawBlock(Function1 drawer, byte kind) {
        this.drawer = drawer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return drawer.invoke(scope);
    }
}
