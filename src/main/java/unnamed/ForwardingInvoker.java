/*
 * Composable-style callback that captures the arguments for GateContent.renderContent and replays
 * them whenever it is invoked with a composer. It supports restarting that render with the same
 * colors, gate, scope and modifier. The kind byte picks a switch branch.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingInvoker implements Function2 {
    /**
     * Selects a switch branch in invoke; any value other than 0 or 1 takes the default branch.
     */
    public final byte kind;
    public final ThemeColors colors;
    public final GateConfig gate;
    public final ScopeHolder scope;
    public final Modifier modifier;
    /**
     * Change flags captured at construction. Each invoke reuses them instead of the changedArg it
     * is passed.
     */
    public final int changed;

    public ForwardingInvoker(ThemeColors themeColors, GateConfig gateConfig, ScopeHolder scopeHolder,
            Modifier elementModifier, int changed, byte kind) {
        this.kind = kind;
        this.colors = themeColors;
        this.gate = gateConfig;
        this.scope = scopeHolder;
        this.modifier = elementModifier;
        this.changed = changed;
    }

    @Override // unnamed.ComposeBlock
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Function2 must return an Object, so every branch returns Unit.INSTANCE.
        Unit result = Unit.INSTANCE;
        int changed = this.changed;
        // All three kinds do identical work. changedArg must be an Integer, and only its null check
        // runs. Bit 0 of changed is forced on before ChangeFlags.update, so the result can differ
        // from the value passed to the constructor.
        switch (kind) {
            case 0: {
                // A composerArg that is not a Composer fails here with a ClassCastException.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GateContent.renderContent(this.colors, this.gate, this.scope, this.modifier, composer, flags);
                return result;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GateContent.renderContent(this.colors, this.gate, this.scope, this.modifier, composer, flags);
                return result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GateContent.renderContent(this.colors, this.gate, this.scope, this.modifier, composer, flags);
                return result;
            }
        }
    }
}
