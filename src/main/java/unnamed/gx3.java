package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

/**
 * A merged default-value factory; the tree builds only kind 3, the default of StyleDefaults.localStyle.
 */
public final class gx3 implements Function0 {
    public final byte kind;

    public gx3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 3: the text style a Text sees when no StyledContainer encloses it.
        return TextStyle.Companion.getDefault();
    }
}
