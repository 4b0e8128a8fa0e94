/*
 * Protobuf-lite message with a presence bit field, a ByteString payload and a millisecond
 * timestamp. A static instance is registered as the default, and dynamicMethod answers the runtime
 * by MethodToInvoke ordinal: new instances, builders, message info, the default instance, a lazily
 * created shared parser and the initialized check.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class LegacyMessageDelegate extends GeneratedMessageLite {
    public static final LegacyMessageDelegate DEFAULT_INSTANCE = new LegacyMessageDelegate();
    public static volatile DefaultInstanceBasedParser PARSER;
    public int bitField0;
    public ByteString payload_ = ByteString.EMPTY;
    public long timestampMillis_;

    static {
        GeneratedMessageLite.registerDefaultInstance(LegacyMessageDelegate.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new LegacyMessageDelegate();
            case 4:
                return new LegacyMessageBuilder(DEFAULT_INSTANCE);
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field: the lock is taken only
                // while no parser exists, and the second read inside it keeps two threads from
                // each creating one.
                DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (LegacyMessageDelegate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Reports the message as always initialized.
                return (byte) 1;
            default:
                throw null;
        }
    }
}
