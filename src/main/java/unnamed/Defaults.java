/*
 * Holds shared static defaults: two composition locals seeded with factory singletons, and a
 * fallback ModeNodeFactory built once when the class initializes.
 */
package unnamed;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class Defaults {
    public static final StaticProvidableCompositionLocal primaryRegistry = new StaticProvidableCompositionLocal(Factories.INSTANCE);
    public static final ComputedProvidableCompositionLocal secondaryRegistry = new ComputedProvidableCompositionLocal(Loaders.INSTANCE);
    public static final ModeNodeFactory fallbackPolicy;

    static {
        // The fallback is built in the static block, so the field is set before any code can read
        // it.
        KindFactory kindFactory = new KindFactory((byte) 3);
        fallbackPolicy = new ModeNodeFactory(kindFactory, (byte) 1);
    }
}
