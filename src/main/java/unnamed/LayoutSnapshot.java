/*
 * Compose MeasureResult that carries a measured size, alignment lines and rulers, and defers the
 * placement of children to a stored callback. placeChildren runs the layout function with the
 * owner's placement scope, so children are placed only when Compose calls it after measuring.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class LayoutSnapshot
        implements MeasureResult {

    public final int width;
    public final int height;
    public final Map attributes;
    public final Function1 measure;
    public final Function1 layout;
    public final LayoutOwnerNode owner;

    public LayoutSnapshot(int width, int height, Map attributes, Function1 measure, Function1 layout, LayoutOwnerNode owner) {
        this.width = width;
        this.height = height;
        this.attributes = attributes;
        this.measure = measure;
        this.layout = layout;
        this.owner = owner;
    }

    @Override
    public final void placeChildren() {
        // The scope is read when placement happens, not when the snapshot is built, so the scope
        // the owner holds at that moment is used.
        PlacementScope scope = this.owner.placementScope;
        this.layout.invoke(scope);
    }

    @Override
    public final Map getAlignmentLines() {
        return this.attributes;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Function1 getRulers() {
        // The rulers are the Function1 passed as the constructor's fourth argument.
        return this.measure;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
