package unnamed;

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
    public final void process(RangeDecoder rangeDecoder, Invoker invoker, Sink sink, Tracker tracker, Options options) {
        sink.finish();
    }
}
