/*
 * Maps a numeric slot to a Shape taken from the ShapeSet that the composer provides through
 * ModeRegistry.modeFactory. Most slots return a ShapeSet entry unchanged. Some slots pass an entry
 * through EdgeDefaults.withEdges$default to put defaultEdge in chosen edge positions. Slot 6
 * returns a fixed rounded shape, and slot 13, negative numbers and unlisted numbers fall back to
 * ShapeDefaults.DEFAULT_SHAPE.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Shape;

public abstract class ThemeSlots {
    static {
        new StaticProvidableCompositionLocal(new MeasureInit((byte) 17));
    }

    public static final Shape resolveSlot(int slot, Composer composer) {
        // Reads the current ShapeSet on every call, so a different provided value changes the
        // result without any caching here.
        ShapeSet shapeSet = ((ShapeHolder) ((Composer) composer).get(ModeRegistry.modeFactory)).shape;
        Shape fallbackShape = ShapeDefaults.DEFAULT_SHAPE;
        if (slot == 0) {
            return shapeSet.extraExtraLarge;
        }
        if (slot == 1) {
            return shapeSet.extraLarge;
        }
        if (slot == 2) {
            return shapeSet.extraLargeIncreased;
        }
        if (slot == 3) {
            return applyDefaults(shapeSet.extraLarge);
        }
        if (slot == 4) {
            return shapeSet.extraSmall;
        }
        if (slot == 5) {
            return applyDefaults(shapeSet.extraSmall);
        }
        if (slot == 6) {
            return RoundedCornerShapes.defaultCornerShape;
        }
        if (slot == 7) {
            return shapeSet.large;
        }
        // Slot 9 is tested before slot 8; each slot maps to one branch, so the order does not
        // change any result.
        if (slot == 9) {
            return shapeSet.largeIncreased;
        }
        if (slot == 8) {
            CornerBasedShape shapeSpec = shapeSet.large;
            CornerSize edgeMode2 = EdgeDefaults.defaultEdge;
            // Slot 8 puts defaultEdge in the first and fourth edge positions of the large shape;
            // mask 6 marks the two null arguments.
            return EdgeDefaults.withEdges$default(shapeSpec, edgeMode2, null, null, edgeMode2, 6);
        }
        if (slot != 11) {
            if (slot == 12) {
                return shapeSet.medium;
            }
            if (slot == 13) {
                return fallbackShape;
            }
            if (slot == 14) {
                return shapeSet.small;
            }
            if (slot == 10) {
                CornerBasedShape shapeSpec2 = shapeSet.large;
                CornerSize edgeMode3 = EdgeDefaults.defaultEdge;
                // Slot 10 puts defaultEdge in the second and third positions instead; mask 9 marks
                // the first and fourth arguments as defaulted.
                return EdgeDefaults.withEdges$default(shapeSpec2, null, edgeMode3, edgeMode3, null, 9);
            }
            return fallbackShape;
        }
        // Slot 11 is the large shape passed through applyDefaults.
        return applyDefaults(shapeSet.large);
    }

    /**
     * Puts defaultEdge in the third and fourth edge positions; mask 3 marks the first two
     * arguments as defaulted. Slots 3, 5 and 11 use it.
     */
    public static CornerBasedShape applyDefaults(CornerBasedShape shapeSpec) {
        CornerSize edgeMode = EdgeDefaults.defaultEdge;
        return EdgeDefaults.withEdges$default(shapeSpec, null, null, edgeMode, edgeMode, 3);
    }
}
