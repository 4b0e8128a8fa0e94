package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BranchAction implements Function2 {
    public final byte kind;
    public final b64 target;
    public final boolean enabled;
    public final KeyedComposable option;
    public final int flags;

    public BranchAction(b64 target, boolean enabled, KeyedComposable option, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.option = option;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 calls b22.g and every other kind calls tk2.i. Both pass flags with the low bit
        // forced on.
        switch (this.kind) {
            case 0:
                b22.g(this.target, this.enabled, this.option, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                tk2.i(this.target, this.enabled, this.option, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
