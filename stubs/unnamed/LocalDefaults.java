// Stand-in: the default-value factories of the three composition locals Defaults defines and of DispatcherDefaults's (merged
// lambda classes of a library not in the tree, and nothing in the tree provides or reads those locals). Like Compose's
// own locals without a sensible default, reading one that nobody provided fails.
package unnamed;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class Factories implements Function0<Object> {
    static final Factories INSTANCE = new Factories();

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal Defaults.primaryRegistry not present");
    }
}

final class Loaders implements Function1<CompositionLocalAccessorScope, Object> {
    static final Loaders INSTANCE = new Loaders();

    @Override
    public Object invoke(CompositionLocalAccessorScope scope) {
        throw new IllegalStateException("CompositionLocal Defaults.secondaryRegistry not present");
    }
}

final class KindFactory implements Function0<Object> {
    final byte kind;

    KindFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind 3 is Defaults.fallbackPolicy's, kind 9 DispatcherDefaults.IO_DISPATCHER's
        throw new IllegalStateException("CompositionLocal " + (kind == 9 ? "DispatcherDefaults.IO_DISPATCHER" : "Defaults.fallbackPolicy") + " not present");
    }
}
