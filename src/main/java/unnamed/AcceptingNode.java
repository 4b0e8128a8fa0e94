package unnamed;

public final class AcceptingNode extends NodeVisitorBase {
    @Override
    public final void accept(LayoutCoordinateUtils visitor) {
        // Double dispatch: the visitor receives this exact node type.
        visitor.visit(this);
    }
}
