/*
 * A one-argument handler over two MutableState holders whose use depends on kind: kind 0 builds a
 * SwitchEffect for a disposable effect, kind 1 sets the first state true and the second false, and
 * any other kind forwards a Boolean to an optional callback and to a FocusContext.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchHandler implements Function1 {
    public final byte kind;
    public final MutableState enabledState;
    public final MutableState disabledState;

    public SwitchHandler(MutableState enabled, MutableState disabled, byte kind) {
        this.kind = kind;
        this.enabledState = enabled;
        this.disabledState = disabled;
    }

    @Override
    public final Object invoke(Object obj) {
        byte currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState disabled = this.disabledState;
        MutableState enabled = this.enabledState;
        switch (currentKind) {
            case 0:
                ((DisposableEffectScope) obj).getClass();
                return new SwitchEffect(enabled, disabled, (byte) 2);
            case 1:
                ((Integer) obj).getClass();
                enabled.setValue(Boolean.TRUE);
                disabled.setValue(Boolean.FALSE);
                return unit;
            default:
                Boolean boxedOn = (Boolean) obj;
                boolean on = boxedOn.booleanValue();
                // In this branch the states hold a nullable Function1 and a FocusContext rather
                // than booleans; a null callback is skipped, but the context is always used, with
                // 21 for true and 22 for false.
                Function1 onEnabledHandler = (Function1) enabled.getValue();
                if (onEnabledHandler != null) {
                    onEnabledHandler.invoke(boxedOn);
                }
                FocusContext context = (FocusContext) disabled.getValue();
                context.perform(on ? 21 : 22);
                return unit;
        }
    }
}
