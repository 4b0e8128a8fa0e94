/*
 * Stores a growable sequence of bits packed into an int array, with bit i at word i / 32 and
 * position i & 31, so earlier bits sit in the low positions of each word. append and appendBits
 * call ensureCapacity before setting any bit, then advance size, which counts the valid bits.
 * equals and hashCode look only at the words that cover size, so spare capacity does not affect
 * them.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    /**
     * Shared zero-length array, so a new vector allocates no words until something is appended.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public int size;
    public int[] words;

    public BitVector() {
        this.words = EMPTY_INTS;
    }

    public final void append(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] wordArray = this.words;
            int bitIndex = this.size;
            int wordIndex = bitIndex / 32;
            // Bits are only ever ORed in, so a false bit needs no write; this relies on the grown
            // array starting out zeroed.
            wordArray[wordIndex] = (1 << (bitIndex & 31)) | wordArray[wordIndex];
        }
        this.size++;
    }

    /**
     * Appends the low bitCount bits of value, most significant first. For example, appendBits(0b101, 3)
     * appends true, false, true. A count of 0 appends nothing.
     */
    public final void appendBits(int value, int bitCount) {
        // An out-of-range count is reported through CoroutineGuard.fail, and the method returns
        // without changing size.
        if (bitCount < 0 || bitCount > 32) {
            CoroutineGuard.fail("Num bits must be between 0 and 32");
            return;
        }
        int bitIndex = this.size;
        ensureCapacity(bitIndex + bitCount);
        // Walks from the highest requested bit down, so the most significant bit is placed at the
        // lowest new index.
        for (int shift = bitCount - 1; shift >= 0; shift--) {
            if ((value & (1 << shift)) != 0) {
                int[] wordArray = this.words;
                int wordIndex = bitIndex / 32;
                wordArray[wordIndex] = (1 << (bitIndex & 31)) | wordArray[wordIndex];
            }
            bitIndex++;
        }
        this.size = bitIndex;
    }

    public final void ensureCapacity(int bitCount) {
        if (bitCount > this.words.length * 32) {
            // The new word count is ceil(bitCount / 0.75) rounded up to whole words; for example,
            // 33 bits gives ceil(44) = 44, then (44 + 31) / 32 = 2 words, or 64 bits.
            int[] grown = new int[((((int) Math.ceil(bitCount / 0.75f)) + 31) / 32) + 0];
            int[] oldWords = this.words;
            System.arraycopy(oldWords, 0, grown, 0, oldWords.length);
            this.words = grown;
        }
    }

    @Override
    public final Object clone() {
        int[] wordsCopy = (int[]) this.words.clone();
        int bitCount = this.size;
        // Uses the constructor that leaves fields unset, because both fields are assigned right
        // after.
        BitVector bitVector = new BitVector(0);
        bitVector.words = wordsCopy;
        bitVector.size = bitCount;
        return bitVector;
    }

    public final boolean get(int index) {
        // Checks the index against the array length but not against size.
        return (this.words[index / 32] & (1 << (index & 31))) != 0;
    }

    public final int byteSize() {
        // Rounds up to whole bytes: 9 bits need 2 bytes.
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) other;
        // If the sizes differ, the && short-circuits to false; otherwise copyOf pads a shorter
        // array with zeros, so both sides are compared over the same number of words.
        int wordCount = (this.size + 31) / 32;
        return this.size == bitVector.size && Arrays.equals(Arrays.copyOf(this.words, wordCount), Arrays.copyOf(bitVector.words, wordCount));
    }

    @Override
    public final int hashCode() {
        // Hashes the same trimmed words that equals compares, so equal vectors hash alike.
        return Arrays.hashCode(Arrays.copyOf(this.words, (this.size + 31) / 32)) + (this.size * 31);
    }

    @Override
    public final String toString() {
        int bitCount = this.size;
        StringBuilder sb = new StringBuilder(bitCount / 8 + bitCount + 1);
        for (int index = 0; index < this.size; index++) {
            // Puts a space before every group of eight bits, including the first; 10 set bits
            // print as " XXXXXXXX XX".
            if ((index & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(index) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller assigns them.
    public BitVector(int marker) {
    }
}
