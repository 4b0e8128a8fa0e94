package unnamed;

public final class KeyedValueWrapper implements PackedValueSource, DelegatingFunction {
    public final NodeProvider source;

    public KeyedValueWrapper(NodeProvider source) {
        this.source = source;
    }

    @Override
    public final FunctionMarker getKey() {
        return source;
    }

    @Override
    public final long getPackedValue() {
        // The source must yield a BitPacker, or the cast throws.
        return ((BitPacker) source.getValue()).packed;
    }

    /**
     * Equality compares only the other side's key with source. hashCode uses source, so equal
     * wrappers hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedValueSource && other instanceof DelegatingFunction) {
            Object key = ((DelegatingFunction) other).getKey();
            return Lists.areEqual(source, key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
