package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A GroupPainter placer that leaves the glyphs where they stand (kind 3: the theme's text, kind 4: the next theme's). */
public final class ModeSelector implements Function2 {
    public final byte kind;

    public ModeSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index, Object out) {
        return Unit.INSTANCE;
    }
}
