// Adapter: lifecycle-viewmodel's ViewModelInitializer as the tree's factory reads it (the library keeps its class and
// initializer internal): the model's class and the function that makes it from the creation extras.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ci4 {
    public final KClass a;
    public final Function1 b;

    public ci4(KClass a, Function1 b) {
        this.a = a;
        this.b = b;
    }
}
