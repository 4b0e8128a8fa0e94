package unnamed;

public final class FlingAnimationTask implements l51 {
    public final boolean reverse;
    public final float velocity;
    public final x60 decay;
    public final int flags;

    public FlingAnimationTask(boolean reverse, float velocity, x60 decay, int flags) {
        this.reverse = reverse;
        this.velocity = velocity;
        this.decay = decay;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        e80 composeContext = (e80) composer;
        ProfileSettingsUi.Content(this.reverse, this.velocity, this.decay, composeContext, fi0.C(this.flags | 1));
        return zd4.a;
    }
}
