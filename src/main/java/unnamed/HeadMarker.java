package unnamed;

/**
 * Modifier node that marks the head of a node chain.
 */
public final class HeadMarker
        extends ModifierNode {

    /**
     * A fixed label marks the chain head when nodes are printed.
     */
    @Override
    public String toString() {
        return "<Head>";
    }
}
