/*
 * Function1 that receives a GraphicsLayerScope and may flip its horizontal scale, based on the
 * stored direction and a mode byte chosen at construction. Modes 0 and 13 always write scaleX: -1
 * for Rtl and 1 otherwise, so they also undo an earlier flip. Every other mode, including bytes
 * outside 0..13, writes -1 only for Rtl and leaves scaleX as it was for any other direction. Each
 * branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutDirectionMapper implements Function1 {
    /**
     * Selects the branch in invoke; only 0 and 13 behave differently from the rest.
     */
    public final byte mode;
    /**
     * Checked with reference equality against ReadingDirection.Rtl, so only that exact instance
     * triggers mirroring.
     */
    public final LayoutDirection direction;

    public LayoutDirectionMapper(LayoutDirection direction, byte mode) {
        this.mode = mode;
        this.direction = direction;
    }

    // Mirrors the scope horizontally for right-to-left layouts.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a GraphicsLayerScope; anything else throws ClassCastException
        // before any mode is checked.
        GraphicsLayerScope scope = (GraphicsLayerScope) obj;
        switch (this.mode) {
            case 0:
                // Example: Rtl sets scaleX to -1, and any other direction sets 1, overwriting a -1
                // left by an earlier call.
                scope.setScaleX(this.direction == ReadingDirection.Rtl ? -1f : 1f);
                return Unit.INSTANCE;
            case 1:
                // There is no else branch: for a non-Rtl direction, scaleX keeps whatever value
                // the scope already had.
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 2:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 3:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 4:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 5:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 6:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 7:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 8:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 9:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 10:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 11:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 12:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
            case 13:
                scope.setScaleX(this.direction == ReadingDirection.Rtl ? -1f : 1f);
                return Unit.INSTANCE;
            default:
                // The default branch covers every mode byte not listed above and behaves like
                // modes 1 to 12.
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return Unit.INSTANCE;
        }
    }
}
