/*
 * Turns fling gestures into focus moves on the scene's owner view, using the axis and disable flag
 * kept in the shared gesture state. Every other gesture is reported as handled or ignored, and has
 * no other effect.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingFocusListener implements GestureDetector.OnGestureListener {
    public final FocusGestureState state;

    public FlingFocusListener(FocusGestureState $receiver) {
        this.state = $receiver;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    // Moves focus forward (1) or backward (2) when the fling runs along the configured axis.
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        SceneContext sGC = this.state.sceneContext;
        // Even with flings disabled, the fling is reported as handled, so nothing else acts on it
        // and focus stays put.
        if (this.state.flingsDisabled) {
            return true;
        }
        if (this.state.orientation == 1) {
            // Only a fling that is mainly horizontal counts, and equal speeds do nothing. For
            // example, velocityX -800 and velocityY 300 move focus with direction 2.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                sGC.ownerView.getFocusOwner().moveFocus(velocityX > 0.0f ? 1 : 2, false);
            }
            return true;
        } else if (this.state.orientation != 2) {
            return true;
        } else {
            if (Math.abs(velocityY) > Math.abs(velocityX)) {
                sGC.ownerView.getFocusOwner().moveFocus(velocityY > 0.0f ? 1 : 2, false);
            }
            return true;
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
