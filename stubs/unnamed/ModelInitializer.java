// Adapter: lifecycle-viewmodel's ViewModelInitializer as the tree's factory reads it (the library keeps its class and
// initializer internal): the model's class and the function that makes it from the creation extras.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ModelInitializer {
    public final KClass modelClass;
    public final Function1 initializer;

    public ModelInitializer(KClass modelClass, Function1 initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
