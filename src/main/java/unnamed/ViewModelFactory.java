package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements fi4 {
    public final ci4[] initializers;

    public ViewModelFactory(ci4... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ai4 b(Class modelClass, ec2 extras) {
        r10 modelClass2 = a33.a(modelClass);
        Object[] copyOf = Arrays.copyOf((Object[]) initializers, initializers.length);
        int index = 0;
        int length = copyOf.length;
        ci4 match = null;
        while (index < length) {
            ci4 candidate = (ci4) copyOf[index];
            if (candidate.a.equals(modelClass2)) {
                match = candidate;
                break;
            }
            index++;
        }
        ai4 viewModel = null;
        if (match != null) {
            Function1 initializer = match.b;
            if (initializer != null) {
                viewModel = (ai4) initializer.invoke(extras);
            }
        }
        if (viewModel != null) {
            return viewModel;
        } else {
            CoroutineGuard.fail(kk2.j("No initializer set for given class ", modelClass2.b()));
            // Reached only if fail returns.
            return null;
        }
    }
}
