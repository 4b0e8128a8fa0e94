/*
 * Builds and refreshes a SelfResult modifier node from an Alignment and a flag. create makes a
 * node holding both values, and update copies them onto an existing node. equals and hashCode
 * compare the same pair, which Compose uses to decide whether update must run.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Element carrying a target and an enabled flag into a SelfResult node.
 */
final class AlignmentElement extends ModifierNodeElement {

    public final Alignment target;
    public final boolean enabled;

    public AlignmentElement(Alignment target, boolean newValue) {
        this.target = target;
        this.enabled = newValue;
    }

    @Override
    public final ModifierNode create() {
        SelfResult result = new SelfResult();
        result.target = this.target;
        result.enabled = this.enabled;
        return result;
    }

    @Override
    public final void update(ModifierNode node) {
        // The cast holds because create only makes SelfResult nodes, and Compose passes that node
        // back here.
        SelfResult result = (SelfResult) node;
        result.target = this.target;
        result.enabled = this.enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AlignmentElement)) return false;
            AlignmentElement that = (AlignmentElement) other;
            if (!Intrinsics.areEqual(this.target, that.target)) return false;
            if (this.enabled != that.enabled) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // target must be non-null here. For example, a hash of 2 with enabled true gives 1231 + 62
        // = 1293.
        int h = this.target.hashCode();
        return Boolean.hashCode(this.enabled) + h * 31;
    }
}
