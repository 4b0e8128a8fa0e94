package unnamed;

public final class FetchContinuation2 extends ContinuationBase {
    public Pointer scene;
    public TrackerState tracker;
    public TargetState target;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, telling fetch to continue from this frame rather than start
        // over.
        this.label |= 0x80000000;
        return Fetcher.fetch(null, 0L, this);
    }

    public FetchContinuation2(CallerContinuation continuation) {
        super(continuation);
    }
}
