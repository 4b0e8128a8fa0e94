/*
 * Placement callback that positions one packed placeable at the sum of an optional anchor
 * position, an alignment offset and a fixed offset. invoke reads the anchor State and polls the
 * owner's OffsetState three times, storing the anchor as offsetAnchor when the third poll returns
 * true. It resolves the owner's alignment for left-to-right layout, then attaches and places the
 * target through the scope with the given callback.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAnimation implements Function1 {
    public final TransitionNode owner;
    public final State anchor;
    public final long startTime;
    public final long duration;
    public final PackedPlaceable target;
    public final long offset;
    public final Function1 callback;

    public OffsetAnimation(TransitionNode owner, State anchorSource, long ignored, long startTime, long duration, PackedPlaceable target, long offset, Function1 callback) {
        this.owner = owner;
        this.anchor = anchorSource;
        this.startTime = startTime;
        this.duration = duration;
        this.target = target;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object layoutScope) {
        LayoutScope placeScope = (LayoutScope) layoutScope;
        TransitionNode owner = this.owner;
        OffsetState offsetState = owner.offsetState;

        long anchorPos = 0L;
        if (this.anchor != null) {
            // Without an anchor State, the anchor contributes 0.
            anchorPos = ((BitPacker)this.anchor.getValue()).packed;
        }

        offsetState.poll();
        offsetState.poll();
        if (offsetState.poll()) {
            offsetState.offsetAnchor = anchorPos;
        }

        // Calculate Local Offset
        long localOffset = 0L;
        ActionOptions options = owner.alignment;
        if (options != null) {
            // Layout direction is fixed to Ltr when resolving the alignment.
            LayoutDirection dir = LayoutDirection.Ltr;
            localOffset = options.resolve(this.startTime, this.duration, dir);
        }

        long totalAnimOffset = BitPacker.add(localOffset, anchorPos);

        long packedOffset = this.offset;
        PackedPlaceable placeable = this.target;

        placeScope.attach(placeable);

        // Final position calculation: x and y of both packed offsets are added separately
        long finalX = (long)((int)(totalAnimOffset >> 32) + (int)(packedOffset >> 32));
        long finalY = (long)((int)(totalAnimOffset & 0xFFFFFFFFL) + (int)(packedOffset & 0xFFFFFFFFL));
        // y is masked so the sign bits of a negative y do not overwrite x.
        long finalPosition = (finalX << 32) | (finalY & 0xFFFFFFFFL);

        // The placeable's own offset realPositionOffset is added last.
        placeable.placeAtPacked(BitPacker.add(finalPosition, placeable.realPositionOffset), 0.0F, this.callback);

        return Unit.INSTANCE;
    }
}
