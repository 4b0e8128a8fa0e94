// Stand-in: one LZMA literal sub-coder (xz's LiteralSubdecoder): 0x300 probabilities, plain and matched halves.
package unnamed;

public final class LiteralCoder {
    public final Object owner;
    public final short[] probs = new short[0x300];

    public LiteralCoder(LiteralContext owner) {
        this.owner = owner;
    }
}
