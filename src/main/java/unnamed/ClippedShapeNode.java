/*
 * Draws the node's content, then a shadow clipped to the node's shape, whenever shapeProvider
 * yields ShadowParams. A DrawLayer is taken from the owner in onAttach and released in onDetach,
 * and draw skips the shadow while no layer is held. Each draw rebuilds the reused path from the
 * shape's outline, sets the color, alpha, blend mode and blur on the layer, and records a
 * ShadowDrawBlock into it. It then draws that layer over the content with the canvas clipped to
 * the path. lastValue caches the blur radius so the render effect is replaced only when the radius
 * changes.
 */
package unnamed;

import android.graphics.Paint;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ClippedShapeNode extends ModifierNode implements DrawingNode {
    public DrawLayer layer;
    public OutlineShape shape;
    public Function0 shapeProvider;
    public final PaintHolder outline;
    public final PathBuilder path;
    /**
     * Blur radius in px last applied to the layer. It starts as NaN because NaN != radius is true
     * for every float, so the first draw always sets the effect, even for radius 0.
     */
    public float lastValue;

    public ClippedShapeNode(OutlineShape shape, Function0 shapeProvider) {
        this.shapeProvider = shapeProvider;
        this.shape = shape;
        this.outline = PaintFactory.create();
        this.path = PathFactory.create();
        this.lastValue = Float.NaN;
    }

    @Override
    public boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public void onAttach() {
        DrawLayer created = NodeOwners.requireOwner(this).createLayer();
        created.setCompositingStrategy(1);
        this.layer = created;
    }

    @Override
    public void onDetach() {
        DrawLayer current = this.layer;
        if (current != null) {
            // The layer came from this owner in onAttach, so it goes back to the same owner;
            // clearing the field makes later draws skip the shadow.
            NodeOwners.requireOwner(this).releaseLayer(current);
            this.layer = null;
        }
    }

    @Override // DrawingNode
    public void draw(NodeDrawScope scope) {
        DrawParams params = scope.drawParams;
        // Content is drawn first, so the clipped layer drawn at the end lands on top of it.
        scope.drawContent();

        // The provider runs on every draw; a null result leaves only the content drawn.
        ShadowParams shadow = (ShadowParams) this.shapeProvider.invoke();
        if (shadow == null) {
            return;
        }

        long offset = shadow.offset;
        DrawLayer layer = this.layer;
        if (layer == null) {
            return;
        }

        float radius = scope.toPx(shadow.radius);
        // The offset is one packed long, split into x and y by BitPacker, and each half is
        // converted to px on its own.
        float offsetX = scope.toPx(BitPacker.getX(offset));
        float offsetY = scope.toPx(BitPacker.getY(offset));

        ShapeOutline shapeOutline = this.shape.createOutline(params.getSize(), scope.getLayoutDirection(), scope);

        PathBuilder path = this.path;
        // The same path object is reused across draws, so it must be reset before the new outline
        // is added.
        path.reset();
        Objects.checkIndex(0, 4);

        if (shapeOutline == null) {
            CoroutineGuard.noBranchMatched();
            return;
        }
        // Each outline kind adds its own geometry to the path; any other kind calls
        // noBranchMatched and returns without drawing the shadow.
        if (shapeOutline instanceof RectOutline) {
            PathBuilder.addRect(path, ((RectOutline) shapeOutline).rect);
        } else if (shapeOutline instanceof RoundedOutline) {
            PathBuilder.addRoundRect(path, ((RoundedOutline) shapeOutline).roundRect);
        } else if (shapeOutline instanceof PathOutline) {
            PathBuilder.addPath(path, ((PathOutline) shapeOutline).path);
        } else {
            CoroutineGuard.noBranchMatched();
            return;
        }

        this.outline.setColor(shadow.color);
        layer.setAlpha(shadow.alpha);

        // Blend mode 3 is applied once and kept on the layer's paint
        LayerImpl impl = layer.impl;
        // The check means the paint is created lazily and updateLayerType runs only on the draw
        // that changes the mode.
        if (impl.renderMode != 3) {
            impl.renderMode = 3;
            Paint paint = impl.paint;
            if (paint == null) {
                paint = new Paint();
                impl.paint = paint;
            }
            paint.setBlendMode(CommonUtils.toBlendMode(3));
            impl.updateLayerType();
        }

        // A radius of 0 or less clears the effect. For example, a radius of 4 px installs
        // BlurRenderEffect(3, 4, 4) once and is not rebuilt until the radius changes.
        if (this.lastValue != radius) {
            layer.setRenderEffect(radius > 0.0f ? new BlurRenderEffect(3, radius, radius) : null);
            this.lastValue = radius;
        }

        // The offsets go to the block that records into the layer; the path itself is not shifted
        // by them.
        LayerDrawing.recordLayer(scope, layer, new ShadowDrawBlock(this, shapeOutline, offsetX, offsetY));

        DrawCanvas block = params.canvasHolder.getCanvas();
        // save and restore bracket the clip so that it affects only this layer draw and not later
        // drawing on the same canvas.
        block.save();
        block.clipPath(path, 1);
        LayerDrawing.drawLayer(scope, layer);
        block.restore();
    }
}
