/*
 * Draws lists of items onto a draw scope for one frame of a phased transition, choosing between a
 * primary and a secondary item index. The phase maps through BehaviorMappings.PHASES to a branch.
 * Branch 1 runs a reveal driven by the ShapeSpec, branches 2 and 3 paint the secondary index, and
 * anything else, including a null phase, paints the primary index. Every paint goes through
 * ItemPainter.paint with the same items, extra items, offset and spacing; only the index and any
 * clip differ.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutRenderer implements Function1 {
    public final MovePhase phase;
    public final ShapeSpec layoutInfo;
    public final int primaryIndex;
    public final float spacing;
    public final int secondaryIndex;
    public final List items;
    public final List extraItems;
    public final float offset;

    public LayoutRenderer(MovePhase phase, ShapeSpec layoutInfo, int primaryIndex, float spacing, int secondaryIndex, List items, List extraItems, float offset) {
        this.phase = phase;
        this.layoutInfo = layoutInfo;
        this.primaryIndex = primaryIndex;
        this.spacing = spacing;
        this.secondaryIndex = secondaryIndex;
        this.items = items;
        this.extraItems = extraItems;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScopeCanvas canvas = DrawScopeCanvas.of(obj);
        canvas.getClass();
        MovePhase phase = this.phase;
        // A null phase gives branch -1, which falls through to the primary-index paint below.
        int branch = (phase == null ? -1 : BehaviorMappings.PHASES[phase.ordinal()]);
        int primaryIndex = this.primaryIndex;
        float spacing = this.spacing;
        int secondaryIndex = this.secondaryIndex;
        List items = this.items;
        List extraItems = this.extraItems;
        float offset = this.offset;
        if (branch != 1) {
            if (branch != 2 && branch != 3) {
                ItemPainter.paint(canvas, items, extraItems, offset, primaryIndex, spacing);
            } else {
                ItemPainter.paint(canvas, items, extraItems, offset, secondaryIndex, spacing);
            }
        } else {
            ShapeSpec layoutInfo = this.layoutInfo;
            RevealKind kind = layoutInfo.kind;
            float radius = layoutInfo.radius;
            float centerY = layoutInfo.centerY;
            float centerX = layoutInfo.centerX;
            // Unless the kind is All, the primary index is painted first as a backdrop, and the
            // secondary paint below draws over it.
            if (kind != RevealKind.All) {
                ItemPainter.paint(canvas, items, extraItems, offset, primaryIndex, spacing);
            }
            int ordinal = layoutInfo.kind.ordinal();
            // Ordinal 0 leaves only the backdrop, ordinal 1 paints the secondary index with no
            // clip, ordinal 3 clips it to a circle and ordinal 2 clips it to a vertical strip. Any
            // other ordinal reaches CoroutineGuard.unreachable and returns null instead of Unit.
            if (ordinal == 0) {
                // Nothing more to draw.
            } else if (ordinal == 1) {
                ItemPainter.paint(canvas, items, extraItems, offset, secondaryIndex, spacing);
            } else if (ordinal != 2) {
                if (ordinal != 3) {
                    CoroutineGuard.unreachable();
                    return null;
                }
                // Center x in the high 32 bits, center y in the low 32 bits.
                long center = 0xFFFFFFFFL & Float.floatToRawIntBits(centerY) | (long) Float.floatToRawIntBits(centerX) << 32;
                float scaledRadius = radius * 1.0f;
                PathBuilder path = PathFactory.create();
                PathBuilder.addShape(path, BoundsRect.circle(scaledRadius, center));
                RenderContext context = canvas.drawContext();
                long previousSize = context.size();
                // Saving before the clip and restoring in finally keeps the circle clip from
                // staying on the canvas, even when painting throws.
                context.canvas().save();
                try {
                    ((Transform) context.transform).clipPath(path, 1);
                    ItemPainter.paint(canvas, items, extraItems, offset, secondaryIndex, spacing);
                } finally {
                    Easing.restore(context, previousSize);
                }
            } else {
                float halfWidth = 1.0f * radius;
                // Takes the x coordinate back out of the packed center.
                float anchorX = Float.intBitsToFloat((int) (((long) Float.floatToRawIntBits(centerX) << 32
                        | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL) >> 32));
                // The strip spans radius on each side of the center x: with centerX 100 and radius
                // 30 it runs from 70 to 130, from the top edge down to the bottom value below.
                float left = anchorX - halfWidth;
                float right = anchorX + halfWidth;
                // The low 32 bits of the packed canvas size, read as a float, give the strip's
                // bottom edge.
                float bottom = Float.intBitsToFloat((int) (canvas.size() & 0xFFFFFFFFL));
                RenderContext context = canvas.drawContext();
                long previousSize = context.size();
                context.canvas().save();
                try {
                    ((Transform) context.transform).clipRect(left, 0.0f, right, bottom, 1);
                    ItemPainter.paint(canvas, items, extraItems, offset, secondaryIndex, spacing);
                } finally {
                    Easing.restore(context, previousSize);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
