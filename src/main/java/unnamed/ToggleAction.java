/*
 * A no-argument action over a boolean state. Mode 0 sets the state to false and then calls the
 * owner's onDisable; any other mode sets it to true and then calls onEnable.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final byte mode;
    public final ToggleCallbacks owner;
    public final MutableState flagState;

    public ToggleAction(ToggleCallbacks owner, MutableState flagState, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState flagState = this.flagState;
        ToggleCallbacks owner = this.owner;
        switch (mode) {
            case 0:
                // The state is written before the callback runs, so the callback already sees the
                // new value.
                flagState.setValue(Boolean.FALSE);
                owner.onDisable.invoke();
                return unit;
            default:
                flagState.setValue(Boolean.TRUE);
                owner.onEnable.invoke();
                return unit;
        }
    }
}
