package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class DefaultActions implements ModifierFactory {
    public static final DefaultActions INSTANCE = new DefaultActions();

    public final Modifier applyTo(Modifier modifier, Alignment options) {
        NodeElement3 node3 = new NodeElement3(options, false);
        // The given options are wrapped with flag false; create uses CENTER with flag true.
        return modifier.then(node3);
    }

    public final Modifier create() {
        return new NodeElement3(Alignment.Companion.getCenter(), true);
    }
}
