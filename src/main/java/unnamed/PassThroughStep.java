/*
 * Defines a step whose processing only ends the current group in the slot writer; it ignores the
 * decoder, applier, remember manager and error context.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

public final class PassThroughStep extends BaseStep {
    /**
     * A ready-made shared instance; process reads none of the constructor values, so one instance
     * serves every call.
     */
    public static final PassThroughStep DEFAULT = new PassThroughStep(0, 0, 3);

    public PassThroughStep(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }

    @Override
    public final void process(RangeDecoder rangeDecoder, Applier applier, SlotWriter sink, RememberManager rememberManager, OperationErrorContext errorContext) {
        sink.endGroup();
    }
}
