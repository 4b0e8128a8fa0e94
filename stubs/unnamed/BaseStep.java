// Stand-in: compose-runtime's change-list operation (androidx.compose.runtime.changelist.Operation is sealed, so nothing
// outside the library can extend it): how many int and object arguments a step takes, and its body.
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

public abstract class BaseStep {
    public final int ints;
    public final int objects;

    // mask: the Kotlin default-argument mask of the constructor call; both counts are given here.
    public BaseStep(int ints, int objects, int mask) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void process(RangeDecoder arguments, Applier applier, SlotWriter slots, RememberManager rememberManager, OperationErrorContext errorContext);
}
