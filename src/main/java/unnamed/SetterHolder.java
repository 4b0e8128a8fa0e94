package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Mutable holder for state groups, callbacks and a cursor; the setters only store, and only
 * enabled can be read back here.
 */
public final class SetterHolder implements CallbackConfig {
    public boolean enabled;
    public DisposableGroup startState;
    public DisposableGroup endState;
    public DisposableGroup hoverState;
    public DisposableGroup pressState;
    public DisposableGroup focusState;
    public DisposableGroup dragState;
    public DisposableGroup disabledState;
    public DisposableGroup errorState;
    public Function1 pressCallback;
    public Function1 releaseCallback;
    public Cursor2 shape;

    @Override
    public final void setPressCallback(BringIntoViewAction updater) {
        this.pressCallback = updater;
    }

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setShape(Cursor2 shape) {
        this.shape = shape;
    }

    @Override
    public final void setReleaseCallback(BringIntoViewAction updater) {
        this.releaseCallback = updater;
    }
}
