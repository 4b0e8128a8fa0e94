/*
 * A Kotlin property reference bound to a receiver, whose mode byte picks what invoke yields:
 * either the receiver's State value or the receiver's simple class name.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public final class StatePropertyReference extends PropertyReference0Impl implements KProperty0, Function0 {
    public final byte mode;

    /**
     * Receiver, owner, name, signature and flags go straight to PropertyReference0Impl; only the
     * mode is kept here.
     */
    public StatePropertyReference(Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    protected final KCallable computeReflected() {
        // Reflection.property0 is called for this reference, and the reference itself is returned
        // as its reflected callable.
        Reflection.property0(this);
        return this;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Object receiver = this.receiver;
        Object value;
        // Modes 0 and 1 both read the receiver as a State; any other mode returns the
        // receiver's simple class name.
        switch (mode) {
            case 0:
                value = ((State) receiver).getValue();
                break;
            case 1:
                value = ((State) receiver).getValue();
                break;
            default:
                value = receiver.getClass().getSimpleName();
                break;
        }
        return value;
    }
}
