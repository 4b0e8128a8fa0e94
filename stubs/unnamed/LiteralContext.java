// Stand-in: the LZMA literal decoder's tables (xz's LZMADecoder.LiteralDecoder, private there): one coder per
// context of lc previous-byte bits and lp position bits.
package unnamed;

public final class LiteralContext {
    public final Object decoder;
    public final int lc;
    public final int posMask;
    public final LiteralCoder[] coders;

    public LiteralContext(LzmaDecoder decoder, int lc, int lp) {
        this.decoder = decoder;
        this.lc = lc;
        this.posMask = (1 << lp) - 1;
        this.coders = new LiteralCoder[1 << (lc + lp)];
        for (int i = 0; i < coders.length; i++) {
            coders[i] = new LiteralCoder(this);
        }
    }
}
