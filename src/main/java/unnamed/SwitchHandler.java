package unnamed;

/**
 * Kind picks the branch; both states are shared by all kinds.
 */
public final class SwitchHandler implements SuspendFunction {
    public final byte kind;
    public final BooleanState enabledState;
    public final BooleanState disabledState;

    public SwitchHandler(BooleanState enabled, BooleanState disabled, byte kind) {
        this.kind = kind;
        this.enabledState = enabled;
        this.disabledState = disabled;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        zd4 unit = zd4.a;
        BooleanState disabled = this.disabledState;
        BooleanState enabled = this.enabledState;
        switch (b) {
            case 0:
                ((ComposeScope) obj).getClass();
                return new SwitchEffect(enabled, disabled, (byte) 2);
            case 1:
                ((Integer) obj).getClass();
                // Enables and disables together, so the two states never read the same.
                enabled.setValue(Boolean.TRUE);
                disabled.setValue(Boolean.FALSE);
                return unit;
            default:
                Boolean z = (Boolean) obj;
                boolean on = z.booleanValue();
                // The stored handler is optional and skipped when absent.
                SuspendFunction onEnabledHandler = (SuspendFunction) enabled.getValue();
                if (onEnabledHandler != null) {
                    onEnabledHandler.invoke(z);
                }
                FocusContext context = (FocusContext) disabled.getValue();
                ((PlatformFeedback) context).perform(on ? 21 : 22);
                return unit;
        }
    }
}
