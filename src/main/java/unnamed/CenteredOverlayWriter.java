/*
 * Placement callback that stacks a leading item with an optional secondary item below it at x = 0,
 * and places a center item flush with the right edge of the constraints' maximum width. Both
 * vertical offsets are centered against the width field, which serves here as the vertical extent.
 * The lambda returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredOverlayWriter implements Function1 {
    public final int width;
    public final int stackHeight;
    public final PlacedItem leadingContent;
    public final PlacedItem secondaryContent;
    public final PlacedItem centerContent;
    public final long constraints;

    public CenteredOverlayWriter(int width, int stackHeight, PlacedItem leadingContent, PlacedItem secondaryContent,
            PlacedItem centerContent, long constraints) {
        this.width = width;
        this.stackHeight = stackHeight;
        this.leadingContent = leadingContent;
        this.secondaryContent = secondaryContent;
        this.centerContent = centerContent;
        this.constraints = constraints;
    }

    @Override // unnamed.ValueFunction
    public final Object invoke(Object areaArg) {
        PlacementArea area = (PlacementArea) areaArg;
        area.getClass();
        int width = this.width;
        // Centers the stack: with width 100 and stackHeight 40, the leading item starts at y = 30.
        int top = (width - this.stackHeight) / 2;
        PlacedItem leadingContent = this.leadingContent;
        PlacementArea.placeAt(area, leadingContent, 0, top);
        PlacedItem secondaryContent = this.secondaryContent;
        if (secondaryContent != null) {
            // Starts directly under the leading item by offsetting its top by the leading item's
            // height.
            PlacementArea.placeAt(area, secondaryContent, 0, top + leadingContent.height);
        }
        int maxWidth = ConstraintsUtil.maxWidth(this.constraints);
        PlacedItem centerContent = this.centerContent;
        // x = maxWidth − item width puts the item's right edge at the maximum width; for example,
        // maxWidth 200 and an item 50 wide gives x = 150.
        PlacementArea.placeAt(area, centerContent, maxWidth - centerContent.width, (width - centerContent.height) / 2);
        return Unit.INSTANCE;
    }
}
