/*
 * A two-argument function object that calls one of two context-menu area composables again with
 * the selection state, enabled flag, option lambda and flags it was built with. The kind byte
 * picks which composable is called. The Integer argument is only checked for null.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BranchAction implements Function2 {
    public final byte kind;
    public final TextFieldSelectionState target;
    public final boolean enabled;
    public final Function2 option;
    /**
     * These are the changed bits captured at construction. They are reused unchanged, so every
     * invocation of the same instance passes identical flags.
     */
    public final int flags;

    public BranchAction(TextFieldSelectionState target, boolean enabled, Function2 option, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.option = option;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The argument is this module's Composer wrapper; its real field is the runtime composer
        // that the library calls receive.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 calls CommonContextMenuArea and every other kind ContextMenuArea. Both pass flags with the low bit
        // forced on.
        switch (this.kind) {
            case 0:
                CommonContextMenuAreaKt.CommonContextMenuArea(this.target, this.enabled, this.option, composer.real, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ContextMenu_androidKt.ContextMenuArea(this.target, this.enabled, this.option, composer.real, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
