/*
 * Mutable CallbackConfig holder: each setter stores its value in a public field without any
 * checks. enabled is the only property with a getter here; the eight FocusRequester fields have no
 * accessors in this class and are read or set directly.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

public final class SetterHolder implements CallbackConfig {
    public boolean enabled;
    public FocusRequester startState;
    public FocusRequester endState;
    public FocusRequester hoverState;
    public FocusRequester pressState;
    public FocusRequester focusState;
    public FocusRequester dragState;
    public FocusRequester disabledState;
    public FocusRequester errorState;
    public Function1 pressCallback;
    public Function1 releaseCallback;
    public BoundsRect shape;

    /**
     * Replaces any earlier press callback; only the most recent one is kept.
     */
    @Override
    public final void setPressCallback(Function1 updater) {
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
    public final void setShape(BoundsRect shape) {
        this.shape = shape;
    }

    @Override
    public final void setReleaseCallback(Function1 updater) {
        this.releaseCallback = updater;
    }
}
