package unnamed;

public final class LegacyMessageDelegate extends s61 {
    public static final LegacyMessageDelegate DEFAULT_INSTANCE = new LegacyMessageDelegate();
    public static volatile q61 PARSER;
    public int bitField0;
    public pv payload_ = pv.k;
    public long timestampMillis_;

    static {
        s61.e(LegacyMessageDelegate.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object a(r61 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new LegacyMessageDelegate();
            case 4:
                return new p61(DEFAULT_INSTANCE);
            case 2:
                return new p13(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                q61 parser = PARSER;
                if (parser == null) {
                    synchronized (LegacyMessageDelegate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new q61(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
