/*
 * Deferred factory that, each time it is invoked, builds a new ViewFactoryHolder from the stored
 * context, evaluator, composition context, saveable registry and depth, and returns that holder's
 * layout node.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;
import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ViewNodeProvider implements Function0 {
    public final Context context;
    public final Function1 evaluator;
    public final CompositionContext layoutState;
    public final SaveableStateRegistry registry;
    public final int depth;
    public final View view;

    public ViewNodeProvider(Context context, Function1 evaluator, CompositionContext layoutState, SaveableStateRegistry registry, int depth, View view) {
        this.context = context;
        this.evaluator = evaluator;
        this.layoutState = layoutState;
        this.registry = registry;
        this.depth = depth;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // The stored view must implement Owner; otherwise this cast throws ClassCastException on
        // every call.
        Owner composeView = (Owner) this.view;
        return new ViewFactoryHolder(this.context, this.evaluator, this.layoutState, this.registry, this.depth, composeView).getLayoutNode();
    }
}
