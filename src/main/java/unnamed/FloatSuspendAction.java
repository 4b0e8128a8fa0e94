package unnamed;

public final class FloatSuspendAction implements wz0 {

    public final ProgressTarget target;
    public final int steps;
    public final float ratio;

    public FloatSuspendAction(ProgressTarget target, int steps, float ratio) {
        this.target = target;
        this.steps = steps;
        this.ratio = ratio;
    }

    @Override
    public final Object i(Object item, mb0 continuation) {
        float value = ((FloatHolder) item).a;
        float f = this.ratio;
        Object result = Animator.U(this.target, this.steps, value, f, continuation);
        // A suspended call must hand the marker back unchanged so the caller suspends too; any
        // finished call yields the unit value.
        if (result == dd0.COROUTINE_SUSPENDED) {
            return result;
        }
        return zd4.a;
    }
}
