// Adapter: the tree's Sampler.isFirstDown, foundation's PointerEvent.isChangedToDown (internal there, public in
// bytecode): every change went down in this event.
package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

public final class Sampler {
    private Sampler() {
    }

    public static boolean isFirstDown(PointerBatch batch, boolean requireUnconsumed, boolean onlyPrimaryMouseButton) {
        return TapGestureDetectorKt.isChangedToDown(batch.event, requireUnconsumed, onlyPrimaryMouseButton);
    }
}
