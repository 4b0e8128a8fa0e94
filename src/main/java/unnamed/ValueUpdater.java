package unnamed;

public final class ValueUpdater implements w41 {
    public final byte kind;
    public final h51 callback;
    public final gd2 source;
    public final gd2 target;

    public ValueUpdater(h51 callback, gd2 source, gd2 target, byte kind) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object a() {
        // Every branch calls the callback before resetting target to false. If the callback
        // throws, target keeps its value.
        switch (kind) {
            // Kinds 0 and 1 behave identically.
            case 0: {
                this.callback.e(this.source.getValue());
                this.target.setValue(false);
                return zd4.a;
            }
            case 1: {
                this.callback.e(this.source.getValue());
                this.target.setValue(false);
                return zd4.a;
            }
            default: {
                // The source value must be an Iterable here, or the cast fails.
                Iterable values = (Iterable) this.source.getValue();
                h51 callback = this.callback;
                gd2 target = this.target;
                callback.e(x20.E0(values));
                target.setValue(false);
                return zd4.a;
            }
        }
    }
}
