package unnamed;

/**
 * Only getSources works, returning a new one-element array on each call. read, getSchema and write
 * always throw IllegalStateException.
 */
public final class SingleSourceDelegate implements DataSource {
    public final Deserializer source;

    public SingleSourceDelegate(Deserializer deserializer) {
        this.source = deserializer;
    }

    @Override
    public final Object read(ValueDecoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Deserializer[] getSources() {
        return new Deserializer[]{this.source};
    }

    @Override
    public final TypeDescriptor getSchema() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void write(ValueEncoder encoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }
}
