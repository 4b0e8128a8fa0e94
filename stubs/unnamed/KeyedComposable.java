// Adapter: the tree's composable lambda (x60, ContentLambda(key, true, block), KeyedComposable), over androidx.compose.runtime.internal.ComposableLambdaImpl.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

/**
 * The tree block (a FunctionN whose last two arguments are the tree Composer and the changed flags)
 * runs inside the real lambda's restart group. Tree code calls this object with the tree Composer;
 * real Compose is handed {@link #real}, and its composer is wrapped before the tree block sees it.
 */
public final class KeyedComposable implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object>,
        Function6<Object, Object, Object, Object, Object, Object, Object> {
    public final ComposableLambdaImpl real;

    // composableLambdaInstance(key, tracked, block): a lambda kept outside the slot table.
    public KeyedComposable(int key, boolean tracked, Object block) {
        real = new ComposableLambdaImpl(key, tracked, new TreeBlock(block));
    }

    // rememberComposableLambda(key, true, block): the lambda lives in the slot table and takes the newest block.
    public static KeyedComposable remember(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == EmptyMarker.EMPTY) {
            value = new KeyedComposable(key, true, block);
            composer.updateRememberedValue(value);
        }
        KeyedComposable lambda = (KeyedComposable) value;
        lambda.real.update(new TreeBlock(block));
        return lambda;
    }

    /** A tree block handed to real Compose as content: the real lambda, or the block behind a composer-wrapping shim. */
    public static Object toReal(Object block) {
        if (block == null || block instanceof KeyedComposable) return block == null ? null : ((KeyedComposable) block).real;
        return new TreeBlock(block);
    }

    private static androidx.compose.runtime.Composer unwrap(Object composer) {
        return composer instanceof Composer ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    private static int flags(Object changed) {
        return ((Number) changed).intValue();
    }

    @Override
    public Object invoke(Object c, Object changed) {
        return real.invoke(unwrap(c), flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        return real.invoke(p1, unwrap(c), flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        return real.invoke(p1, p2, unwrap(c), flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) {
        return real.invoke(p1, p2, p3, unwrap(c), flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object c, Object changed) {
        return real.invoke(p1, p2, p3, p4, unwrap(c), flags(changed));
    }

    /** What the real lambda runs: wraps the real composer once and calls the tree block with the same arity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class TreeBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object>,
            Function6<Object, Object, Object, Object, Object, Object, Object>, kotlin.jvm.internal.FunctionBase<Object> {
        final Object block;

        TreeBlock(Object block) {
            this.block = block;
        }

        // ComposableLambdaImpl casts the block to the arity it is called with; Kotlin's checked cast asks
        // FunctionBase for it (else the first FunctionN implemented, 2), so give the tree block's own.
        @Override
        public int getArity() {
            if (block instanceof kotlin.jvm.internal.FunctionBase) return ((kotlin.jvm.internal.FunctionBase<?>) block).getArity();
            if (block instanceof Function6) return 6;
            if (block instanceof Function5) return 5;
            if (block instanceof Function4) return 4;
            if (block instanceof Function3) return 3;
            return 2;
        }

        private static Composer wrap(Object c) {
            return c instanceof Composer ? (Composer) c : Composer.of((androidx.compose.runtime.Composer) c);
        }

        @Override
        public Object invoke(Object c, Object changed) {
            return ((Function2) block).invoke(wrap(c), changed);
        }

        @Override
        public Object invoke(Object p1, Object c, Object changed) {
            return ((Function3) block).invoke(p1, wrap(c), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object c, Object changed) {
            return ((Function4) block).invoke(p1, p2, wrap(c), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) {
            return ((Function5) block).invoke(p1, p2, p3, wrap(c), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4, Object c, Object changed) {
            return ((Function6) block).invoke(p1, p2, p3, p4, wrap(c), changed);
        }

        // ComposableLambdaImpl.update compares blocks: the same tree block means no recomposition.
        @Override
        public boolean equals(Object o) {
            return o instanceof TreeBlock && ((TreeBlock) o).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }
}
