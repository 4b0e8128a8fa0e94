package unnamed;

import kotlin.jvm.functions.Function1;

// Sort keys (merged); kind 11: a (Version, ChangelogEntry) pair's version.
public final class KeySelector implements Function1<Object, Object> {
    public final byte kind;

    public KeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((FloatPair) item).first;
    }
}
