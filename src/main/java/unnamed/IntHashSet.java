/*
 * Stores distinct ints in mask slots, and mask doubles as the probe mask. Beside them is a
 * control-byte array with one byte per slot, a sentinel, and a mirror of the first seven bytes, so
 * any 8-byte group can be read without wrapping. add, remove and contains hash the same way and
 * test a whole group against the 7-bit tag with word arithmetic, stepping on by 8, 16, 24 slots
 * while a group holds no empty byte. When growthLeft reaches zero, add either rehashes in place to
 * clear tombstones or moves to a larger table.
 */
package unnamed;

import java.util.Arrays;
import androidx.collection.IntSetKt;

/**
 * Open-addressing set of ints. Each slot has one control byte (0x80 empty, 0xfe deleted,
 * 0xff sentinel, otherwise the low 7 hash bits); lookups scan groups of 8 control bytes at once.
 */
public final class IntHashSet {
    /**
     * Slot i uses byte i&7 of word i>>3; byte mask is the sentinel, and the bytes after it mirror
     * slots 0 to 6.
     */
    public long[] controlWords;
    /**
     * Count of empty slots add may still fill before it must rehash or grow; reusing a tombstone
     * does not lower it.
     */
    public int growthLeft;
    /**
     * Slot count and probe mask at once; 0 while unallocated.
     */
    public int mask;
    public int size;
    /**
     * Indexed like the control bytes; a slot's int counts only while its control byte is below
     * 0x80.
     */
    public int[] slots;

    public IntHashSet() {
        this(6);
    }

    public IntHashSet(int capacity) {
        this.controlWords = EmptyArrays.LONGS;
        this.slots = IntSetKt.getEmptyIntArray();
        // Negative capacities are rejected before any allocation.
        if (capacity < 0) {
            CoroutineGuard.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(EmptyArrays.roundUpCapacity(capacity));
    }

    public final void clear() {
        this.size = 0;
        long[] controlWords = this.controlWords;
        // An unallocated table shares EmptyArrays.LONGS, which must not be written.
        if (controlWords != EmptyArrays.LONGS) {
            // Fills every control word with the same value allocate uses for a fresh table, mirror
            // included. Slot ints stay in place, since empty control bytes hide them.
            ArrayUtils.fill(-9187201950435737472L, controlWords);
            // restore the sentinel byte after the last slot
            long[] words = this.controlWords;
            int mask = this.mask;
            int wordIndex = mask >> 3;
            long word = words[wordIndex];
            // The sentinel sits at byte mask, which is byte mask&7 of word mask>>3; for mask 15
            // that is byte 7 of word 1.
            long sentinelMask = 255L << ((mask & 7) << 3);
            words[wordIndex] = word & ~sentinelMask | sentinelMask;
        }
        this.growthLeft = EmptyArrays.capacityToGrowth(this.mask) - this.size;
    }

    public final boolean remove(int element) {
        // Hashing shared with add and contains: multiply, fold the low half into the high half,
        // then bits 7 and up choose the start slot and the low 7 bits are the tag kept in the
        // control byte.
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int probe = hash >>> 7 & mask;
        boolean removed = false;
        int step = 0;
        while (true) {
            long[] words = this.controlWords;
            int groupWord = probe >> 3;
            int groupShift = (probe & 7) << 3;
            long low = words[groupWord] >>> groupShift;
            // Joins this word's tail with the next word's head to get the 8 control bytes starting
            // at probe. When groupShift is 0, Java reduces the shift of 64 to 0, so the sign mask
            // clears that half instead of ORing the next word in.
            long group = words[groupWord + 1] << 64 - groupShift & -(long) groupShift >> 63 | low;
            long diff = h2 * 72340172838076673L ^ group;
            // Sets the high bit of bytes that equal the tag. Empty, deleted and sentinel bytes
            // have bit 7 set, so they never equal a 7-bit tag. Each candidate is confirmed against
            // slots, since only the tag matched.
            long matchBits = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matchBits != 0L) {
                    // Byte position in the group plus probe, wrapped by mask, gives the slot;
                    // clearing the lowest set bit moves on to the next candidate.
                    index = (Long.numberOfTrailingZeros(matchBits) >> 3) + probe & mask;
                    if (this.slots[index] != element) {
                        matchBits &= matchBits - 1L;
                        continue;
                    }
                } else {
                    // Flags bytes with bit 7 set and bit 1 clear, which among the control values
                    // is only empty. An empty byte ends the probe chain, so the element is absent;
                    // tombstones do not end it.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        // Triangular probing: each group starts 8, 16, 24 and so on slots past the
                        // previous one.
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    removed = true;
                }
                if (removed) {
                    // Leaves a tombstone, not an empty byte, so later elements on the same chain
                    // stay reachable.
                    eraseSlot(index);
                }
                return removed;
            }
        }
    }

    /**
     * Same probe as remove without the erase; true only when a slot holds exactly element.
     */
    public final boolean contains(int element) {
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] words = this.controlWords;
            int groupWord = probe >> 3;
            int groupShift = (probe & 7) << 3;
            long low = words[groupWord] >>> groupShift;
            long group = words[groupWord + 1] << 64 - groupShift & -(long) groupShift >> 63 | low;
            long diff = h2 * 72340172838076673L ^ group;
            long matchBits = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matchBits != 0L) {
                    index = (Long.numberOfTrailingZeros(matchBits) >> 3) + probe & mask;
                    if (this.slots[index] != element) {
                        matchBits &= matchBits - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    public final boolean add(int element) {
        // A found element leaves size unchanged, so comparing with this at the end makes add
        // return false for a duplicate.
        int previousSize = this.size;
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int probe = h1 & mask;
        int step = 0;
        while (true) {
            long[] words = this.controlWords;
            int groupWord = probe >> 3;
            int groupShift = (probe & 7) << 3;
            long low = words[groupWord] >>> groupShift;
            long group = -(long) groupShift >> 63 & words[groupWord + 1] << 64 - groupShift | low;
            long h2Long = h2;
            long diff = group ^ h2Long * 72340172838076673L;
            long matchBits = diff - 72340172838076673L & ~diff & 0x8080808080808080L;
            while (true) {
                int insertIndex;
                if (matchBits != 0L) {
                    insertIndex = (Long.numberOfTrailingZeros(matchBits) >> 3) + probe & mask;
                    if (this.slots[insertIndex] != element) {
                        matchBits &= matchBits - 1L;
                        continue;
                    }
                } else {
                    // no match here; keep probing unless this group has an empty slot
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    // The element is absent, so findInsertIndex takes the first empty or tombstone
                    // slot on the same chain.
                    insertIndex = findInsertIndex(h1);
                    // Room is needed only when no growth is left and the chosen slot is not a
                    // tombstone, since filling a tombstone uses up no empty slot.
                    if (this.growthLeft == 0 && (this.controlWords[insertIndex >> 3] >> ((insertIndex & 7) << 3) & 0xffL) != 254L) {
                        int capacity = this.mask;
                        // Rehashes in place when mask exceeds 8 and size is at most 25/32 of mask.
                        // With mask 15, size 11 gives 352 ≤ 375 and rehashes, while size 12 gives
                        // 384 and grows. Mask 7 always grows.
                        if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                            // enough tombstones: rehash in place instead of growing
                            long[] table = this.controlWords;
                            int tableCapacity = this.mask;
                            int[] elements = this.slots;
                            int wordCount = tableCapacity + 7 >> 3;
                            for (int w = 0; w < wordCount; w++) {
                                long high = table[w] & 0x8080808080808080L;
                                // Per word, bytes with bit 7 set (empty, deleted, sentinel) become
                                // empty 0x80, and full bytes become 0xfe, marking them as still to
                                // place. No carry crosses bytes: a flagged byte sums to 0x80 and a
                                // full one to 0xff.
                                table[w] = 0xfefefefefefefefeL & ~high + (high >>> 7);
                            }
                            int lastWord = ArrayUtils.lastIndex(table);
                            int beforeLast = lastWord - 1;
                            // Restores the sentinel as the top byte of the word before last, then
                            // refreshes the mirror word from word 0.
                            table[beforeLast] = table[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            table[lastWord] = table[0];
                            int pos = 0;
                            while (pos != tableCapacity) {
                                int posWord = pos >> 3;
                                long posValue = table[posWord];
                                int posShift = (pos & 7) << 3;
                                long posControl = posValue >> posShift & 0xffL;
                                // Only 0xfe bytes, the elements still to place, are handled; empty
                                // and already placed slots are skipped.
                                if (posControl == 128L || posControl != 254L) {
                                    pos++;
                                    continue;
                                }
                                int movedScrambled = Integer.hashCode(elements[pos]) * -862048943;
                                int movedHash = movedScrambled ^ movedScrambled << 16;
                                int movedH1 = movedHash >>> 7;
                                int target = findInsertIndex(movedH1);
                                int groupStart = movedH1 & tableCapacity;
                                // If the new slot and pos fall in the same 8-slot window counted
                                // from the element's probe start, the element stays put and just
                                // gets its tag back.
                                if ((target - groupStart & tableCapacity) / 8 == (pos - groupStart & tableCapacity) / 8) {
                                    table[posWord] = ~(255L << posShift) & table[posWord] | (long) (movedHash & 0x7f) << posShift;
                                    // Keeps the mirror word in step with word 0 after each change;
                                    // its top byte, past the mirrored slots, is set empty.
                                    table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    pos++;
                                } else {
                                    int targetWord = target >> 3;
                                    long targetValue = table[targetWord];
                                    int targetShift = (target & 7) << 3;
                                    // An empty target takes the element, and pos becomes empty.
                                    if ((targetValue >> targetShift & 0xffL) == 128L) {
                                        table[targetWord] = targetValue & ~(255L << targetShift) | (long) (movedHash & 0x7f) << targetShift;
                                        table[posWord] = table[posWord] & ~(255L << posShift) | 128L << posShift;
                                        elements[target] = elements[pos];
                                        elements[pos] = 0;
                                    } else {
                                        // A 0xfe target holds another element still to place, so
                                        // the two swap. pos is stepped back so the element now at
                                        // pos is placed on the next pass.
                                        table[targetWord] = (long) (movedHash & 0x7f) << targetShift | targetValue & ~(255L << targetShift);
                                        int swap = elements[target];
                                        elements[target] = elements[pos];
                                        elements[pos] = swap;
                                        pos--;
                                    }
                                    table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    pos++;
                                }
                            }
                            // No tombstones remain, so growth is recomputed from capacity and
                            // size.
                            this.growthLeft = EmptyArrays.capacityToGrowth(this.mask) - this.size;
                        } else {
                            // Moves into a fresh table, reinserting only full slots (control below
                            // 0x80), so tombstones vanish. allocate has already subtracted size
                            // from growthLeft, so the reinserts leave it alone.
                            int newCapacity = EmptyArrays.nextCapacity(this.mask);
                            long[] oldWords = this.controlWords;
                            int[] oldSlots = this.slots;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] newWords = this.controlWords;
                            int[] newSlots = this.slots;
                            int newMask = this.mask;
                            for (int k = 0; k < oldCapacity; k++) {
                                if ((oldWords[k >> 3] >> ((k & 7) << 3) & 0xffL) < 128L) {
                                    int value = oldSlots[k];
                                    int valueScrambled = Integer.hashCode(value) * -862048943;
                                    int valueHash = valueScrambled ^ valueScrambled << 16;
                                    int target = findInsertIndex(valueHash >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // Writes the tag into the slot's byte and its mirror byte; for
                                    // slots 7 and up both index expressions name the same word.
                                    newWords[(target - 7 & newMask) + (newMask & 7) >> 3] = newWords[targetWord] = newWords[targetWord] & ~(255L << targetShift)
                                            | (long) (valueHash & 0x7f) << targetShift;
                                    newSlots[target] = value;
                                }
                            }
                        }
                        // The table has changed, so the insert slot is searched for again.
                        insertIndex = findInsertIndex(h1);
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] slotWords = this.controlWords;
                    int slotWord = insertIndex >> 3;
                    long slotValue = slotWords[slotWord];
                    int slotShift = (insertIndex & 7) << 3;
                    // taking an empty slot (not a tombstone) uses up growth
                    this.growthLeft = growth - ((slotValue >> slotShift & 0xffL) == 128L ? 1 : 0);
                    int slotCapacity = this.mask;
                    // Stores the tag in the slot and its mirror copy, indexed as in eraseSlot.
                    slotWords[(insertIndex - 7 & slotCapacity) + (slotCapacity & 7) >> 3] = slotWords[slotWord] = slotValue & ~(255L << slotShift) | h2Long << slotShift;
                }
                // Also reached for a found element, which rewrites the same int.
                this.slots[insertIndex] = element;
                return this.size != previousSize;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntHashSet)) {
            return false;
        }
        IntHashSet intHashSet = (IntHashSet) other;
        // Equal sizes plus every element of this set found in the other prove equality, as neither
        // set holds duplicates.
        if (intHashSet.size != this.size) {
            return false;
        }
        int[] elements = this.slots;
        long[] words = this.controlWords;
        int lastWord = words.length - 2;
        if (lastWord >= 0) {
            int wordIndex = 0;
            while (true) {
                long word = words[wordIndex];
                // Skips a word whose 8 bytes are all empty or deleted (bit 7 set, bit 0 clear); a
                // word holding the sentinel is never skipped.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Reads 8 bytes per word, but only 7 on the last slot word so the sentinel is
                    // never read. lastWord is that word's index, one before the mirrored group.
                    // Example: mask 15 gives 3 words, with slots 8..14 in word 1 and the sentinel
                    // as its byte 7.
                    int bytesInWord = 8 - ((~(wordIndex - lastWord)) >>> 31);
                    for (int byteIndex = 0; byteIndex < bytesInWord; byteIndex++) {
                        if (((word & 255) < 128) && !intHashSet.contains(elements[(wordIndex << 3) + byteIndex])) {
                            return false;
                        }
                        word >>= 8;
                    }
                    if (bytesInWord != 8) {
                        break;
                    }
                }
                if (wordIndex == lastWord) {
                    break;
                }
                wordIndex++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the hashes of full slots, so the result ignores slot order and matches for equal
        // sets; an empty or unallocated set gives 0.
        int[] elements = this.slots;
        long[] words = this.controlWords;
        int lastWord = words.length - 2;
        if (lastWord < 0) {
            return 0;
        }
        int wordIndex = 0;
        int hashSum = 0;
        while (true) {
            long word = words[wordIndex];
            if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                int bytesInWord = 8 - ((~(wordIndex - lastWord)) >>> 31);
                for (int byteIndex = 0; byteIndex < bytesInWord; byteIndex++) {
                    if ((word & 255) < 128) {
                        hashSum += Integer.hashCode(elements[(wordIndex << 3) + byteIndex]);
                    }
                    word >>= 8;
                }
                if (bytesInWord != 8) {
                    break;
                }
            }
            if (wordIndex == lastWord) {
                break;
            }
            wordIndex++;
        }
        return hashSum;
    }

    @Override
    public final String toString() {
        // Lists elements in slot order, not insertion order, in the form [a, b, c].
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int[] elements = this.slots;
        long[] words = this.controlWords;
        int lastWord = words.length - 2;
        int wordIndex = 0;
        if (lastWord >= 0) {
            int printed = 0;
            while (true) {
                long word = words[wordIndex];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int bytesInWord = 8 - ((~(wordIndex - lastWord)) >>> 31);
                    for (int byteIndex = 0; byteIndex < bytesInWord; byteIndex++) {
                        if ((word & 255) < 128) {
                            int element = elements[(wordIndex << 3) + byteIndex];
                            if (printed == -1) {
                                sb.append((CharSequence) "...");
                                return sb.toString();
                            }
                            if (printed != 0) {
                                sb.append((CharSequence) ", ");
                            }
                            sb.append(element);
                            printed++;
                        }
                        word >>= 8;
                    }
                    if (bytesInWord != 8) {
                        break;
                    }
                }
                if (wordIndex == lastWord) {
                    break;
                }
                wordIndex++;
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }

    public final void allocate(int capacity) {
        long[] newWords;
        // A positive request becomes a bucket capacity of at least 7; 0 leaves the table
        // unallocated with the shared empty words.
        this.mask = capacity > 0 ? Math.max(7, EmptyArrays.bucketCapacity(capacity)) : 0;
        int newMask = this.mask;
        if (newMask == 0) {
            newWords = EmptyArrays.LONGS;
        } else {
            // Bytes for mask slots, the sentinel and 7 mirror bytes, rounded up to whole words:
            // mask 7 gives 16 bytes in 2 words, and mask 15 gives 24 in 3.
            int byteCount = (newMask + 15) & (-8);
            newWords = new long[byteCount >> 3];
            Arrays.fill(newWords, 0, byteCount >> 3, -9187201950435737472L);
        }
        this.controlWords = newWords;
        // sentinel byte after the last slot
        int sentinelWord = newMask >> 3;
        long word = newWords[sentinelWord];
        long sentinelMask = 255L << ((newMask & 7) << 3);
        newWords[sentinelWord] = word & ~sentinelMask | sentinelMask;
        // Uses the current size, so existing elements still count after growing. slots is replaced
        // by an empty array, so add keeps the old arrays before calling and reinserts from them.
        this.growthLeft = EmptyArrays.capacityToGrowth(this.mask) - this.size;
        this.slots = new int[newMask];
    }

    public final void eraseSlot(int offset) {
        // offset must hold a full slot. growthLeft is not refunded, because the slot becomes a
        // tombstone, not empty.
        this.size--;
        long[] words = this.controlWords;
        int mask = this.mask;
        int wordIndex = offset >> 3;
        // Mirror index example: for mask 15 and offset 3, (3-7)&15 = 12, plus 7 gives byte 19 in
        // word 2, the mirror of slot 3. For offset 10 it gives 10, so word 1 is written twice.
        int shift = (offset & 7) << 3;
        // mark as deleted, also in the cloned control bytes
        words[(offset - 7 & mask) + (mask & 7) >> 3] = words[wordIndex] = words[wordIndex] & ~(255L << shift) | 254L << shift;
    }

    public final int findInsertIndex(int hash1) {
        int mask = this.mask;
        // Returns the first empty or deleted slot on hash1's chain; bit 7 set with bit 0 clear
        // excludes the sentinel. The loop runs until it meets such a slot, so the table must hold
        // one.
        int probe = hash1 & mask;
        int step = 0;
        while (true) {
            long[] words = this.controlWords;
            int groupWord = probe >> 3;
            int groupShift = (probe & 7) << 3;
            long low = words[groupWord] >>> groupShift;
            long group = words[groupWord + 1] << 64 - groupShift & -(long) groupShift >> 63 | low;
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                return probe + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }
}
