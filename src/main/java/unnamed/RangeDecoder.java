/*
 * Holds the code, range and input position of a range decoder, which decodes adaptive binary
 * probabilities and bit trees from a byte array. The same fields are reused by other methods.
 * addLast treats buffer as a power-of-two circular array, with code as tail, range as head and pos
 * as mask. The getters read Operations argument arrays at offsets code and pos. Each method
 * expects buffer to hold the type it casts to.
 */
package unnamed;

import androidx.compose.runtime.changelist.Operations;
import java.util.Arrays;
import kotlinx.coroutines.internal.Segment;

public final class RangeDecoder {
    public Object buffer;
    public int code;
    public int pos;
    public int range;

    public RangeDecoder(Segment... segments) {
        this.range = -1;
        this.code = -1;
        this.pos = 0;
        this.buffer = segments;
    }

    public static final void initProbs(short[] probs) {
        // 1024 on the 2048 scale is probability one half.
        Arrays.fill(probs, (short) 1024);
    }

    public void addLast(Object obj) {
        Object[] elements = (Object[]) this.buffer;
        elements[this.code] = obj;
        // The tail wraps with the mask in pos. When it meets the head, the array doubles: the
        // head-to-end run is copied first, then the wrapped start, so the elements stay in order
        // from index 0.
        this.code = (this.code + 1) & this.pos;
        int tail = this.code;
        int head = this.range;
        if (tail == head) {
            int length = elements.length;
            int headCount = length - head;
            int newCapacity = length << 1;
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            Object[] grown = new Object[newCapacity];
            ArrayUtils.copyArray(elements, grown, 0, head, length);
            ArrayUtils.copyArray((Object[]) this.buffer, grown, headCount, 0, this.range);
            this.buffer = grown;
            this.range = 0;
            this.code = length;
            this.pos = newCapacity - 1;
        }
    }

    public int decodeBit(short[] probs, int index) throws CorruptDataException {
        normalize();
        short prob = probs[index];
        // bound splits the range by the 11-bit probability. A code below it decodes 0 and moves
        // the probability 1/32 of the way toward 2048; otherwise the probability falls by 1/32.
        // For example, 1024 becomes 1056 after a 0 and 992 after a 1.
        int bound = (this.range >>> 11) * prob;
        if (Integer.compareUnsigned(this.code, bound) < 0) {
            this.range = bound;
            probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            return 0;
        }
        this.range -= bound;
        this.code -= bound;
        probs[index] = (short) (prob - (prob >>> 5));
        return 1;
    }

    public int decodeBitTree(short[] probs) throws CorruptDataException {
        int index = 1;
        do {
            int shifted = index << 1;
            index = decodeBit(probs, index) | shifted;
        } while (index < probs.length);
        // index starts at 1 and gains one bit per step, so a 64-entry table reads six bits, and
        // subtracting 64 leaves a value from 0 to 63.
        return index - probs.length;
    }

    public int getIntAt(int i) {
        return ((Operations) this.buffer).intArgs[this.code + i];
    }

    public Object getObjectAt(int i) {
        return ((Operations) this.buffer).objectArgs[this.pos + i];
    }

    public void normalize() throws CorruptDataException {
        int range = this.range;
        // refill one input byte once the top byte of the range is empty
        if ((range & 0xFF000000) == 0) {
            try {
                this.code = this.code << 8 | ((byte[]) this.buffer)[this.pos++] & 0xff;
                this.range = range << 8;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new CorruptDataException();
            }
        }
    }

    public RangeDecoder() {
    }
}
