package unnamed;

public final class SuspendingContinuation extends nb0 {
    public boolean flag;
    public Object result;
    public int label;
    public final b64 owner;

    public SuspendingContinuation(b64 owner, nb0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before this continuation goes back to owner.t with false.
        this.label |= Integer.MIN_VALUE;
        return this.owner.t(false, this);
    }
}
