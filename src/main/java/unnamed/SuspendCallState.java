package unnamed;

public final class SuspendCallState extends nb0 {
    public if2 spilledFirst;
    public tf2 spilledSecond;
    public Object result;
    public int label;

    public SuspendCallState(mb0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return uh0.O(null, null, 0.0F, null, this);
    }
}
