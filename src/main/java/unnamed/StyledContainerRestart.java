/*
 * Replays one StyledContainer call: invoke takes the Composer from its first argument, checks that
 * the second is a non-null Integer, and calls StyleDefaults.StyledContainer again with the
 * captured style, content and changed mask.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A merged restart block; the tree builds only kind 27, which replays StyleDefaults.StyledContainer.
 */
public final class StyledContainerRestart implements Function2 {
    public final byte kind;
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    public StyledContainerRestart(TextStyle style, Function2 content, int changed, byte kind) {
        this.kind = kind;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured mask, not on the incoming one, before updateChangedFlags
        // adjusts it.
        StyleDefaults.StyledContainer(this.style, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
