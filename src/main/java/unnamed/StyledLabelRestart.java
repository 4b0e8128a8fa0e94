/*
 * Captures every argument of one StyleDefaults.StyledLabel call, including its three flag masks,
 * and replays that call when invoked with a Composer. The second argument of invoke is only
 * checked to be a non-null Integer; the captured masks, not it, decide what the replay passes on.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of StyleDefaults.StyledLabel: replays it with the resolved arguments.
 */
public final class StyledLabelRestart implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight stay as the raw long values the call received
     * and go back unconverted.
     */
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final FontFamily fontFamily;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle style;
    /**
     * changed and changed1 are both passed through updateChangedFlags on replay, but only changed
     * has bit 0 forced on.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults, the bits of arguments left at their default values, is replayed exactly as given,
     * without updateChangedFlags.
     */
    public final int defaults;

    public StyledLabelRestart(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails here with ClassCastException, before any
        // replay.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on the first mask only, as the compiled restart lambdas do.
        StyleDefaults.StyledLabel(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.fontFamily, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
