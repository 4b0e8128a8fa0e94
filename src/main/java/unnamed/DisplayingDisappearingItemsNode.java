/*
 * Modifier node tied to a DisappearAnimator. It needs the animator to be non-null when it starts,
 * and it detaches from the animator when it stops. While drawing, it passes content through
 * unchanged as long as the animator's disappearingItems list is empty. Equality and hash code
 * depend only on the animator, so two nodes sharing one animator compare equal.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends ModifierNode implements ItemNode {
    public DisappearAnimator animator;

    @Override
    public final void onStart() {
        // getClass() is called only for its null check: a null animator throws
        // NullPointerException here, at start rather than later during drawing.
        animator.getClass();
    }

    @Override
    public final void onStop() {
        DisappearAnimator itemAnimator = animator;
        // The animator is reset and its attachedNode link is cleared, so it no longer refers to
        // this stopped node.
        itemAnimator.reset();
        itemAnimator.attachedNode = null;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        DisplayingDisappearingItemsNode node = (DisplayingDisappearingItemsNode) other;
        if (!Lists.areEqual(animator, node.animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, which keeps equal nodes at equal hash
        // codes.
        return animator.hashCode();
    }

    @Override
    public final void prepareDisplay(ContentDrawScope displayScope) {
        ArrayList mDisappearingItems = (ArrayList) animator.disappearingItems;
        if (mDisappearingItems.size() > 0) {
            DisappearAnimator.checkCast(mDisappearingItems.get(0));
            throw null;
        } else {
            // With an empty list, the content draws exactly as it would without this node.
            displayScope.drawContent();
        }
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + animator + ")";
    }
}
