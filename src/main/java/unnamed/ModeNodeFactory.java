package unnamed;

public final class ModeNodeFactory extends NodeFactory {
    public final byte mode;

    public ModeNodeFactory(NodeProvider nodeProvider, byte b5) {
        super(nodeProvider);
        this.mode = b5;
    }

    @Override
    public final NodeEntry create(Object obj) {
        // Mode 0 creates entries with EntryDefaults.DEFAULT and a true last flag. Every other mode
        // passes null and false. The third argument is true exactly when obj is null.
        switch (this.mode) {
            case 0:
                return new NodeEntry(this, obj, obj == null, EntryDefaults.DEFAULT, null, true);
            default:
                return new NodeEntry(this, obj, obj == null, null, null, false);
        }
    }
}
