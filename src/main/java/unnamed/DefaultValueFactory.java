package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

/**
 * A merged default-value factory; the tree builds only kind 3, the default of StyleDefaults.localStyle.
 */
public final class DefaultValueFactory implements Function0 {
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 3: the text style a Text sees when no StyledContainer encloses it.
        return TextStyle.Companion.getDefault();
    }
}
