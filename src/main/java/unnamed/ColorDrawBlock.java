package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A draw block (DrawScope -> Unit) of one colour. Only kind 5 is made (ShapeDrawer kind 0): it fills the whole
// draw area with the colour.
public final class ColorDrawBlock implements Function1 {
    public final long color;
    public final int kind;

    public ColorDrawBlock(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScopeCanvas.drawRect(DrawScopeCanvas.of(scope), color, 0L, 0L, 0.0f, null, 0, 126);
        return Unit.INSTANCE;
    }
}
