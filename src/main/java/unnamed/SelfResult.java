/*
 * A modifier node carrying an alignment target and an enabled flag; resolve ignores its argument
 * and returns the node itself.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class SelfResult extends ModifierNode implements Resolvable {

    public Alignment target;

    public boolean enabled;

    @Override
    public final Object resolve(Object obj) {
        return this;
    }

}
