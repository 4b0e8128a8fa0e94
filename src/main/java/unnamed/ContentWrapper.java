package unnamed;

public final class ContentWrapper implements l51 {
    public final byte mode;
    public final NodeProvider value;
    public final x60 content;

    public ContentWrapper(NodeProvider value, x60 content, byte mode) {
        this.mode = mode;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        byte mode = this.mode;
        zd4 unit = zd4.a;
        boolean fallback = false;
        x60 content = this.content;
        NodeProvider value = this.value;
        e80 composer = (e80) a1;
        int changed = ((Integer) a2).intValue();
        switch (mode) {
            case 0: {
                // true is passed unless the low two bits of changed are exactly 2. S makes the
                // final call, and V runs when it declines.
                boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                int changedBit = changed & 1;
                h61 composerImpl = (h61) composer;
                if (composerImpl.S(changedBit, shouldCompose)) {
                    zp4.a(lk0.a.a(value), g32.K(-1017117158, new ContentLambda(content, (byte) 7), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                int changedBit = changed & 1;
                h61 composerImpl = (h61) composer;
                if (composerImpl.S(changedBit, shouldCompose)) {
                    // This branch differs from case 0 only in the group key and the ContentLambda
                    // mode.
                    zp4.a(lk0.a.a(value), g32.K(-1628271616, new ContentLambda(content, (byte) 15), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
