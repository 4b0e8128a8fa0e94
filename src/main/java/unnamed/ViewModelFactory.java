/*
 * Creates a view model by finding the requested class in a fixed array of ModelInitializer entries
 * and calling that entry's initializer with the creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements Factory {
    public final ModelInitializer[] initializers;

    public ViewModelFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The Java Class is converted to a KClass so it can be compared with each entry's
        // modelClass.
        KClass modelClass2 = Reflection.getOrCreateKotlinClass(modelClass);
        // Scans a copy of the array in order and stops at the first entry whose modelClass equals
        // the requested KClass. With duplicate entries, only the earliest one is used.
        Object[] copyOf = Arrays.copyOf((Object[]) initializers, initializers.length);
        int index = 0;
        int length = copyOf.length;
        ModelInitializer match = null;
        while (index < length) {
            ModelInitializer candidate = (ModelInitializer) copyOf[index];
            if (candidate.modelClass.equals(modelClass2)) {
                match = candidate;
                break;
            }
            index++;
        }
        ViewModel viewModel = null;
        if (match != null) {
            Function1 initializer = match.initializer;
            if (initializer != null) {
                viewModel = (ViewModel) initializer.invoke(extras);
            }
        }
        // A missing entry, a null initializer and an initializer that returns null all reach
        // CoroutineGuard.fail with the qualified class name. Null is returned only if fail returns
        // normally.
        if (viewModel != null) {
            return viewModel;
        } else {
            CoroutineGuard.fail(Intrinsics.stringPlus("No initializer set for given class ", modelClass2.getQualifiedName()));
            return null;
        }
    }
}
