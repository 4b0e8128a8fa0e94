/*
 * Presents a Function0 that yields a BitPacker as a PackedValueSource, reading its packed long on
 * each call. Equality and hash follow the wrapped function, so two wrappers around one function
 * compare equal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class KeyedValueWrapper implements PackedValueSource, FunctionAdapter {
    public final Function0 source;

    public KeyedValueWrapper(Function0 source) {
        this.source = source;
    }

    @Override
    public final Function getFunctionDelegate() {
        return source;
    }

    @Override
    public final long getPackedValue() {
        // Invokes the source again on every read; nothing is cached.
        return ((BitPacker) source.invoke()).packed;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedValueSource && other instanceof FunctionAdapter) {
            Object key = ((FunctionAdapter) other).getFunctionDelegate();
            return Lists.areEqual(source, key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
