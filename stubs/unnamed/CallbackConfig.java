// Stand-in: the properties scope that SetterHolder fills (its library owner is not in the tree): enabled, a shape and
// the press and release callbacks.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CallbackConfig {
    boolean getEnabled();

    void setEnabled(boolean enabled);

    void setShape(BoundsRect shape);

    void setPressCallback(Function1 callback);

    void setReleaseCallback(Function1 callback);
}
