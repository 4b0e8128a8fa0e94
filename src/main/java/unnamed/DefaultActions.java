/*
 * Singleton factory for AlignmentElement modifiers. applyTo chains one built from the given
 * alignment with flag false onto a modifier. create returns a centered one with flag true.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class DefaultActions implements ModifierFactory {
    public static final DefaultActions INSTANCE = new DefaultActions();

    public final Modifier applyTo(Modifier modifier, Alignment options) {
        AlignmentElement node3 = new AlignmentElement(options, false);
        return modifier.then(node3);
    }

    public final Modifier create() {
        return new AlignmentElement(Alignment.Companion.getCenter(), true);
    }
}
