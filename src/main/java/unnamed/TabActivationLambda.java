/*
 * A one-argument function reference bound to a tab count, a DampedDragAnimation, the
 * selected-index state and one more state. It forwards each call to BatchTaskUtils.activateTab
 * with the argument as the tab index and returns Unit. The kind byte is stored, but every branch
 * of the constructor and of invoke does the same work, so all kinds behave alike.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import cam.su.kernel.ui.component.BatchTaskUtils;
import cam.su.kernel.ui.component.miuix.animation.DampedDragAnimation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TabActivationLambda extends FunctionReferenceImpl implements Function1 {

    public final byte kind;
    public final int tabsCount;
    public final DampedDragAnimation animation;
    public final MutableIntState selectedState;
    public final MutableState onSelected;

    public TabActivationLambda(int tabsCount, DampedDragAnimation animation, MutableIntState selectedState, MutableState onSelected, byte kind) {
        // Arity 1 and the owner class, name and signature passed here describe the referenced
        // function; they do not change what invoke runs.
        super(1, StreamCopier.class, "activateTab", "FloatingBottomBar$activateTab(ILcam/su/kernel/ui/component/miuix/animation/DampedDragAnimation;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/State;I)V", 0);
        this.kind = kind;
        switch (kind) {
            case 0:
            default:
                this.tabsCount = tabsCount;
                this.animation = animation;
                this.selectedState = selectedState;
                this.onSelected = onSelected;
                break;
            case 1:
                this.tabsCount = tabsCount;
                this.animation = animation;
                this.selectedState = selectedState;
                this.onSelected = onSelected;
                break;
            case 2:
                this.tabsCount = tabsCount;
                this.animation = animation;
                this.selectedState = selectedState;
                this.onSelected = onSelected;
                break;
        }
    }

    @Override
    public final Object invoke(Object tab) {
        switch (this.kind) {
            case 0:
                // The argument must be a Number: an Integer 2 activates tab 2, a non-numeric value
                // throws ClassCastException, and null throws NullPointerException.
                BatchTaskUtils.activateTab(this.tabsCount, this.animation, this.selectedState, this.onSelected, ((Number) tab).intValue());
                return Unit.INSTANCE;
            case 1:
                BatchTaskUtils.activateTab(this.tabsCount, this.animation, this.selectedState, this.onSelected, ((Number) tab).intValue());
                return Unit.INSTANCE;
            case 2:
            default:
                BatchTaskUtils.activateTab(this.tabsCount, this.animation, this.selectedState, this.onSelected, ((Number) tab).intValue());
                return Unit.INSTANCE;
        }
    }
}
