// Stand-in: the LZMA match length decoder (xz's LZMADecoder.LengthDecoder, private there): two choice bits pick
// 8 low, 8 middle or 256 high lengths, starting at 2.
package unnamed;

public final class LengthDecoder {
    public final LzmaDecoder owner;
    public final short[] choice = new short[2];
    public final short[][] low = new short[16][8];
    public final short[][] mid = new short[16][8];
    public final short[] high = new short[256];

    public LengthDecoder(LzmaDecoder owner) {
        this.owner = owner;
    }

    public void reset() {
        RangeDecoder.initProbs(choice);
        for (int i = 0; i < low.length; i++) {
            RangeDecoder.initProbs(low[i]);
            RangeDecoder.initProbs(mid[i]);
        }
        RangeDecoder.initProbs(high);
    }

    public int decode(int posState) throws CorruptDataException {
        RangeDecoder rc = owner.rangeDecoder;
        if (rc.decodeBit(choice, 0) == 0) {
            return rc.decodeBitTree(low[posState]) + 2;
        }
        if (rc.decodeBit(choice, 1) == 0) {
            return rc.decodeBitTree(mid[posState]) + 2 + 8;
        }
        return rc.decodeBitTree(high) + 2 + 8 + 8;
    }
}
