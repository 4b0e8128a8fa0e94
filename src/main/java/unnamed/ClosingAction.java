/*
 * Runs a no-argument action on the owning Screen chosen by kind: kind 0 reapplies its anchor with
 * its anchor target, and any other kind refreshes the left screen when one is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosingAction implements Function0 {
    public final byte kind;
    public final Screen owner;

    public ClosingAction(Screen owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Screen owner = this.owner;
        switch (b) {
            case 0:
                Anchor anchor = owner.anchor;
                // Throws if anchor is null before applyAnchor runs.
                anchor.getClass();
                owner.applyAnchor(anchor, owner.anchorTarget);
                return unit;
            default:
                Screen left = owner.left;
                if (left != null) {
                    left.refresh();
                }
                return unit;
        }
    }
}
