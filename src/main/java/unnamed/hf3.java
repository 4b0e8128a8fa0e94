package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlin.jvm.functions.Function3;

public final class hf3 {
    public final SelectImplementation i;
    public final Object a;
    public final Function3 b;
    public final Function3 c;
    public final Object d;
    public final SuspendLambda e;
    public final Function3 f;
    public Object g; // either a Segment or a DisposableHandle
    public int h;

    public hf3(SelectImplementation i, Object a, Function3 b, Function3 c, Object d, SuspendLambda e, Function3 f) {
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
        // g may hold a Segment, given h and i's context, or a DisposableHandle to dispose; any other value,
        // null included, is ignored.
        if (g instanceof Segment) {
            ((Segment) g).onCancellation(h, null, i.getContext());
        } else if (g instanceof DisposableHandle) {
            DisposableHandle handle = (DisposableHandle) g;
            handle.dispose();
        }
    }
}
