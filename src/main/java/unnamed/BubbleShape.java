package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A scene glyph painter of two colours (ShapeBuilders's first group). Its art is missing: a plain placeholder,
// a round body in the first colour with a spot of the second, in the glyphs' unit box (base at y 0).
public final class BubbleShape implements Function1 {
    public final long color;
    public final long accent;

    public BubbleShape(long color, long accent) {
        this.color = color;
        this.accent = accent;
    }

    @Override
    public final Object invoke(Object builder) {
        PointerEventBuilder glyph = (PointerEventBuilder) builder;
        glyph.fill(ShapeBuilders.ovalPath(0.0F, -0.4F, 0.4F, 0.4F), color, 0.5F);
        glyph.fill(ShapeBuilders.ovalPath(-0.12F, -0.54F, 0.12F, 0.1F), accent, 0.0F);
        return Unit.INSTANCE;
    }
}
