// The merged default factories (Function0, one body per kind) of the inlined library pieces: 13 the path measure of a
// trimmed vector path (TrimPathContent), 17 the default shapes of the shapes local (ThemeSlots).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MeasureInit implements Function0 {
    public final byte kind;

    public MeasureInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return new PathMeasureHolder();
        }
        return new ShapeHolder(new ShapeSet());
    }
}
