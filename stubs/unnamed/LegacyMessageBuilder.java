// Stand-in: the builder protobuf's code generator writes beside each lite message (here for LegacyMessageDelegate).
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LegacyMessageBuilder extends GeneratedMessageLite.Builder {
    public LegacyMessageBuilder(LegacyMessageDelegate defaultInstance) {
        super(defaultInstance);
    }
}
