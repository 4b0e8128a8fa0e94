package unnamed;

import java.util.Arrays;

/**
 * Growable bit sequence packed 32 bits per int. Bit i lives in words[i / 32] at position i & 31,
 * starting from the least significant bit. size counts the bits written; words may hold spare zero
 * bits beyond it.
 */
public final class BitVector implements Cloneable {
    public static final int[] EMPTY_INTS = new int[0];
    public int size;
    public int[] words;

    public BitVector() {
        this.words = EMPTY_INTS;
    }

    /**
     * This only ORs in a set bit, so it relies on bits at or past size still being zero.
     * ensureCapacity runs first so the target word exists.
     */
    public final void append(boolean z4) {
        ensureCapacity(this.size + 1);
        if (z4) {
            int[] iArr = this.words;
            int i5 = this.size;
            int i6 = i5 / 32;
            iArr[i6] = (1 << (i5 & 31)) | iArr[i6];
        }
        this.size++;
    }

    /**
     * Appends the low i5 bits of i, most significant first. For example, appendBits(0b101, 3)
     * appends true, false, true. A count of 0 appends nothing.
     */
    public final void appendBits(int i, int i5) {
        if (i5 < 0 || i5 > 32) {
            CoroutineGuard.fail("Num bits must be between 0 and 32");
            return;
        }
        int i6 = this.size;
        ensureCapacity(i6 + i5);
        for (int i7 = i5 - 1; i7 >= 0; i7--) {
            if ((i & (1 << i7)) != 0) {
                int[] iArr = this.words;
                int i8 = i6 / 32;
                iArr[i8] = (1 << (i6 & 31)) | iArr[i8];
            }
            i6++;
        }
        this.size = i6;
    }

    public final void ensureCapacity(int i) {
        if (i > this.words.length * 32) {
            // New capacity is the requested bit count divided by 0.75, rounded up to whole words.
            // For example, 33 bits gives ceil(44) = 44, then (44 + 31) / 32 = 2 words.
            int[] iArr = new int[((((int) Math.ceil(i / 0.75f)) + 31) / 32) + 0];
            int[] iArr2 = this.words;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            this.words = iArr;
        }
    }

    @Override
    public final Object clone() {
        int[] iArrClone = (int[]) this.words.clone();
        int i = this.size;
        BitVector bitVector = new BitVector(0);
        bitVector.words = iArrClone;
        bitVector.size = i;
        return bitVector;
    }

    public final boolean get(int i) {
        // There is no check against size. Indexes past size but inside words read false; indexes
        // past words throw.
        return (this.words[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int byteSize() {
        // Rounds up to whole bytes, so 9 bits gives 2.
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        int n = (this.size + 31) / 32;
        return this.size == bitVector.size && Arrays.equals(Arrays.copyOf(this.words, n), Arrays.copyOf(bitVector.words, n));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(this.words, (this.size + 31) / 32)) + (this.size * 31);
    }

    @Override
    public final String toString() {
        int i = this.size;
        // Reserves one leading space per group of 8 bits plus one character per bit.
        StringBuilder sb = new StringBuilder(i / 8 + i + 1);
        for (int i5 = 0; i5 < this.size; i5++) {
            if ((i5 & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i5) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller assigns them.
    public BitVector(int marker) {
    }
}
