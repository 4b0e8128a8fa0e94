package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A draw block (DrawScope -> Unit) that runs another inside a circle. Only kind 0 is made (ShapeDrawer kind 0,
// with the circle CacheDrawShapes built for the radius): the inner block draws clipped to the circle.
public final class RadiusDrawBlock implements Function1 {
    public final float radius;
    public final RadiusShape shape;
    public final Function1 content;
    public final byte kind;

    public RadiusDrawBlock(float radius, RadiusShape shape, Function1 content, byte kind) {
        this.radius = radius;
        this.shape = shape;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScopeCanvas canvas = DrawScopeCanvas.of(scope);
        RenderContext context = canvas.renderContext();
        long savedSize = context.getSize();
        context.getCanvas().save();
        try {
            // ClipOp 1 = Intersect.
            context.transform.clipPath(shape.path, 1);
            content.invoke(canvas.scope);
        } finally {
            Easing.restore(context, savedSize);
        }
        return Unit.INSTANCE;
    }
}
