package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

public final class PassThroughStep extends BaseStep {
    public static final PassThroughStep DEFAULT = new PassThroughStep(0, 0, 3);

    public PassThroughStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    /**
     * Ignores every input except the sink and only finishes it. DEFAULT uses the arguments 0, 0,
     * 3.
     */
    @Override
    public final void process(RangeDecoder rangeDecoder, Applier invoker, SlotWriter sink, RememberManager tracker, OperationErrorContext options) {
        sink.endGroup();
    }
}
