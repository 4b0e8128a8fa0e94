/*
 * Exposes ViewParent.getParent as a one-argument Kotlin function: invoke casts its argument to
 * ViewParent and returns that view's parent.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to ViewParent.getParent().
public final class ViewParentGetter
        extends FunctionReferenceImpl
        implements Function1 {

    /**
     * Shared instance carrying the reference metadata: arity 1, owner ViewParent, name, signature
     * and flags 0.
     */
    public static final ViewParentGetter parentGetter = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public Object invoke(Object p0) {
        return ((ViewParent) p0).getParent();
    }

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
