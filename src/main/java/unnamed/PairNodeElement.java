/*
 * Modifier element that carries two Function1 values into a PairNode. create fills a fresh node
 * and update overwrites a reused one. Equality uses reference identity of both functions, so a new
 * function instance counts as a different element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class PairNodeElement extends ModifierNodeElement {
    public final Function1 start;
    public final Function1 end;

    public PairNodeElement(Function1 start, Function1 end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        PairNode pairNode = new PairNode();
        pairNode.start = this.start;
        pairNode.end = this.end;
        return pairNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode elementNode) {
        PairNode pairNode = (PairNode) elementNode;
        pairNode.start = this.start;
        pairNode.end = this.end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairNodeElement)) {
            return false;
        }
        PairNodeElement pairNodeElement = (PairNodeElement) other;
        // Compares with != rather than equals, so two distinct but equivalent lambdas compare
        // unequal.
        if (this.start != pairNodeElement.start) {
            return false;
        }
        return this.end == pairNodeElement.end;
    }

    @Override
    public final int hashCode() {
        Function1 startFunction = this.start;
        // Combines the hashes as 31·start + end, treating null as 0; identical references give
        // equal hashes, which keeps this consistent with equals.
        int startHash = (startFunction != null ? startFunction.hashCode() : 0) * 31;
        Function1 endFunction = this.end;
        return startHash + (endFunction != null ? endFunction.hashCode() : 0);
    }
}
