/*
 * Holds one clause of a kotlinx select: the select it belongs to, the clause's registration and
 * result-processing functions, its parameter and body, and a factory for cancellation handling.
 * After registration, disposableHandleOrSegment and indexInSegment record where the clause was
 * attached, so dispose can detach it.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlin.jvm.functions.Function3;

public final class SelectClauseData {
    public final SelectImplementation select;
    public final Object clauseObject;
    public final Function3 regFunc;
    public final Function3 processResFunc;
    public final Object param;
    public final SuspendLambda block;
    public final Function3 onCancellationConstructor;
    public Object disposableHandleOrSegment; // either a Segment or a DisposableHandle
    /**
     * Stays at -1 until a segment slot is recorded; dispose passes it to the Segment as is.
     */
    public int indexInSegment;

    public SelectClauseData(SelectImplementation select, Object clauseObject, Function3 regFunc, Function3 processResFunc, Object param, SuspendLambda block, Function3 onCancellationConstructor) {
        this.select = select;
        this.clauseObject = clauseObject;
        this.regFunc = regFunc;
        this.processResFunc = processResFunc;
        this.param = param;
        this.block = block;
        this.onCancellationConstructor = onCancellationConstructor;
        indexInSegment = -1;
    }

    /**
     * The field is not cleared afterwards, so a second call repeats the cancellation or disposal.
     */
    public final void dispose() {
        // A Segment is told of the cancellation at indexInSegment in the select's context, a DisposableHandle is
        // disposed; any other value, null included, is ignored.
        if (disposableHandleOrSegment instanceof Segment) {
            ((Segment) disposableHandleOrSegment).onCancellation(indexInSegment, null, select.getContext());
        } else if (disposableHandleOrSegment instanceof DisposableHandle) {
            ((DisposableHandle) disposableHandleOrSegment).dispose();
        }
    }
}
