/*
 * Supplies a static composition local whose default is a ComponentFactory built once, at class
 * initialization, from ComponentRegistry.defaults.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ComponentHolder {

    public static final StaticProvidableCompositionLocal DEFAULT;

    static {
        ComponentFactory factory = new ComponentFactory(ComponentRegistry.defaults, (byte) 16);
        DEFAULT = new StaticProvidableCompositionLocal(factory);
    }
}
