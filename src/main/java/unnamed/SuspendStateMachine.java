package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public CollectTarget L$0;
    public StateSlot L$1;
    public ActiveJob L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final FlowSource this$0;

    public SuspendStateMachine(FlowSource flowSource, ContinuationRef continuation) {
        super(continuation);
        this.this$0 = flowSource;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering collect with a null target. Whatever
        // collect returns is ignored, so this always reports COROUTINE_SUSPENDED.
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        return SuspendSignals.COROUTINE_SUSPENDED;
    }
}
