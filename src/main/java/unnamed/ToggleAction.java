package unnamed;

public final class ToggleAction implements NodeProvider {
    public final byte mode;
    public final ToggleCallbacks owner;
    public final BooleanState flagState;

    public ToggleAction(ToggleCallbacks owner, BooleanState flagState, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.flagState = flagState;
    }

    @Override
    public final Object run() {
        byte mode = this.mode;
        zd4 unit = zd4.INSTANCE;
        BooleanState flagState = this.flagState;
        ToggleCallbacks owner = this.owner;
        // The flag is updated before the callback runs, so the callback sees the new value; mode 0
        // disables and any other mode enables.
        switch (mode) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                owner.onDisable.run();
                return unit;
            default:
                flagState.setValue(Boolean.TRUE);
                owner.onEnable.run();
                return unit;
        }
    }
}
