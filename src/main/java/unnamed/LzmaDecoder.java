/*
 * Decodes an LZMA stream into an OutWindow, one literal or match per step, using a RangeDecoder
 * and adaptive probability tables. decode first finishes any bytes still pending from an earlier
 * copy, then decodes symbols until the window position reaches its limit. The state value, the
 * four most recent distances in reps, and every probability array persist between calls. reset
 * restores all of them, including the literal coders and both length decoders. LiteralContext and
 * the LengthDecoders reach back into this decoder for its window, range decoder and state.
 */
package unnamed;

import java.lang.reflect.Array;

public final class LzmaDecoder {
    /**
     * The mask keeps the low pb bits of the position as posState: pb 2 gives 3, which selects one
     * of four columns in isMatch and isRep0Long.
     */
    public final int dictMask;
    public final LengthDecoder lenDecoder;
    public final LiteralContext literalDecoder;
    public final OutWindow outWindow;
    public final RangeDecoder rangeDecoder;
    public final LengthDecoder repLenDecoder;
    /**
     * Probability tables have one row per state value (12 of them); the two-dimensional ones add
     * posState as the column.
     */
    public final short[][] isMatch = (short[][]) Array.newInstance(short.class, 12, 16);
    public final short[] isRep = new short[12];
    public final short[] isRepG0 = new short[12];
    public final short[] isRepG1 = new short[12];
    public final short[] isRepG2 = new short[12];
    public final short[][] isRep0Long = (short[][]) Array.newInstance(short.class, 12, 16);
    /**
     * One 64-entry bit tree per length state 0 to 3. posEncoders holds reverse bit trees for slots
     * 4 to 13, sized 2 to 32 as the slot's extra bit count grows from 1 to 5.
     */
    public final short[][] posSlot = (short[][]) Array.newInstance(short.class, 4, 64);
    public final short[][] posEncoders = {new short[2], new short[2], new short[4], new short[4], new short[8], new short[8], new short[16], new short[16], new short[32], new short[32]};
    /**
     * A reverse bit tree for the low four distance bits of slots 14 and up.
     */
    public final short[] alignBits = new short[16];
    public final int[] reps = new int[4];
    /**
     * The initial 10 is overwritten by reset, which the constructor calls.
     */
    public final ShiftState state = new ShiftState((byte) 10);

    public LzmaDecoder(OutWindow outWindow, RangeDecoder rangeDecoder, int lc, int lp, int pb) {
        this.dictMask = (1 << pb) - 1;
        this.lenDecoder = new LengthDecoder(this);
        this.repLenDecoder = new LengthDecoder(this);
        this.outWindow = outWindow;
        this.rangeDecoder = rangeDecoder;
        this.literalDecoder = new LiteralContext(this, lc, lp);
        // reset must come after both length decoders and the literal context are created, because
        // it initializes their tables too.
        reset();
    }

    public final void decode() throws CorruptDataException {
        OutWindow outWindow = this.outWindow;
        int pending = outWindow.pending;
        // Bytes still pending from an earlier copy are written first at the stored distance,
        // before any new symbol is decoded.
        if (pending > 0) {
            outWindow.copyMatch(outWindow.dist, pending);
        }
        RangeDecoder rangeDecoder;
        while (true) {
            int pos = outWindow.pos;
            int limit = outWindow.limit;
            rangeDecoder = this.rangeDecoder;
            if (pos >= limit) {
                break;
            }
            int posState = pos & this.dictMask;
            ShiftState state = this.state;
            int length = 1;
            // isMatch bit 0 means a literal byte follows; 1 means a match or a repeated match.
            if (rangeDecoder.decodeBit(this.isMatch[state.value], posState) == 0) {
                // literal: the coder is picked from the previous byte and the position
                LiteralContext literal = this.literalDecoder;
                OutWindow literalWindow = ((LzmaDecoder) literal.decoder).outWindow;
                int literalPos = literalWindow.pos;
                int prevIndex = literalPos - 1;
                // At position 0 the previous byte is the last byte of the circular buffer.
                if (literalPos <= 0) {
                    prevIndex += literalWindow.size;
                }
                int prevByte = literalWindow.buf[prevIndex] & 0xff;
                int lc = literal.lc;
                // The coder index combines the top lc bits of the previous byte with the
                // position's low bits: with lc 3 and a previous byte of 0xE5, the high part is 7,
                // plus (pos & posMask) << 3.
                int coderIndex = (prevByte >> (8 - lc)) + ((literalPos & literal.posMask) << lc);
                LiteralCoder coder = ((LiteralCoder[]) literal.coders)[coderIndex];
                short[] probs = (short[]) coder.probs;
                LzmaDecoder owner = (LzmaDecoder) ((LiteralContext) coder.owner).decoder;
                OutWindow ownerWindow = owner.outWindow;
                RangeDecoder ownerRange = owner.rangeDecoder;
                ShiftState ownerState = owner.state;
                int symbol = 1;
                // States below 7 follow a literal, so the eight bits are read as a plain bit tree.
                // symbol grows from 1 until it passes 255, and its low byte is the literal.
                if (ownerState.value < 7) {
                    do {
                        symbol = (symbol << 1) | ownerRange.decodeBit(probs, symbol);
                    } while (symbol < 256);
                } else {
                    // matched literal: bits of the byte at rep0 steer the probabilities
                    int rep0 = owner.reps[0];
                    int ownerPos = ownerWindow.pos;
                    // The match byte lies rep0 + 1 bytes back, wrapping around the circular buffer
                    // when that falls before position 0.
                    int matchIndex = ownerPos - rep0 - 1;
                    if (rep0 >= ownerPos) {
                        matchIndex += ownerWindow.size;
                    }
                    int matchByte = ownerWindow.buf[matchIndex] & 0xff;
                    symbol = 1;
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        int bit = ownerRange.decodeBit(probs, offset + matchBit + symbol);
                        symbol = (symbol << 1) | bit;
                        // offset stays 256 while decoded bits agree with the match byte and drops
                        // to 0 at the first mismatch. After a mismatch, matchBit is always 0 and
                        // the remaining bits use the plain probabilities below index 256.
                        offset &= ~matchBit ^ (0 - bit);
                    } while (symbol < 256);
                }
                byte literalByte = (byte) symbol;
                byte[] buf = ownerWindow.buf;
                int writePos = ownerWindow.pos;
                int nextPos = writePos + 1;
                ownerWindow.pos = nextPos;
                buf[writePos] = literalByte;
                // full records the highest position written so far.
                if (ownerWindow.full < nextPos) {
                    ownerWindow.full = nextPos;
                }
                int literalState = ownerState.value;
                // State after a literal: 0 to 3 become 0, 4 to 9 drop by 3, and 10 and 11 drop by
                // 6; for example, 8 becomes 5 and 11 becomes 5.
                if (literalState <= 3) {
                    ownerState.value = 0;
                } else if (literalState <= 9) {
                    ownerState.value = literalState - 3;
                } else {
                    ownerState.value = literalState - 6;
                }
                continue;
            }
            int[] reps = this.reps;
            // isRep bit 0 is a new match with an explicitly coded distance; 1 reuses one of the
            // four stored distances.
            if (rangeDecoder.decodeBit(this.isRep, state.value) == 0) {
                int newState;
                if (state.value < 7) {
                    newState = 7;
                } else {
                    newState = 10;
                }
                state.value = newState;
                // The distance history shifts down one place, dropping reps[3], before the new
                // distance goes into reps[0].
                reps[3] = reps[2];
                reps[2] = reps[1];
                reps[1] = reps[0];
                length = this.lenDecoder.decode(posState);
                int lenState;
                // Length 2 picks posSlot tree 0 and length 5 picks tree 3; longer lengths also use
                // tree 3.
                if (length < 6) {
                    lenState = length - 2;
                } else {
                    lenState = 3;
                }
                int slot = rangeDecoder.decodeBitTree(this.posSlot[lenState]);
                // Slots 0 to 3 are the distance itself.
                if (slot < 4) {
                    reps[0] = slot;
                } else {
                    int halfSlot = slot >> 1;
                    // From slot 4 up, the top bits are 1 followed by the slot's low bit, shifted
                    // left by halfSlot - 1. Slot 9 gives halfSlot 4 and base 3 << 3 = 24, with
                    // three low bits still to decode.
                    int base = ((slot & 1) | 2) << (halfSlot - 1);
                    reps[0] = base;
                    if (slot < 14) {
                        short[] probs = this.posEncoders[slot - 4];
                        int index = 1;
                        int result = 0;
                        int bitPos = 0;
                        // Reverse bit tree: each decoded bit lands one position higher in result,
                        // least significant first, until index walks past the table.
                        while (true) {
                            int bit = rangeDecoder.decodeBit(probs, index);
                            index = (index << 1) | bit;
                            result |= bit << bitPos;
                            bitPos++;
                            if (index >= probs.length) {
                                break;
                            }
                        }
                        reps[0] = base | result;
                    } else {
                        // direct bits without probabilities, then four aligned bits
                        int directBits = halfSlot - 5;
                        int direct = 0;
                        do {
                            rangeDecoder.normalize();
                            // Each direct bit halves the range. borrow is 1 when code is below
                            // half, giving bit 0 and a mask of 0, so code is left unchanged;
                            // otherwise half is subtracted from code.
                            int half = rangeDecoder.range >>> 1;
                            rangeDecoder.range = half;
                            int code = rangeDecoder.code;
                            int borrow = (code - half) >>> 31;
                            rangeDecoder.code = code - (half & (borrow - 1));
                            direct = (direct << 1) | (1 - borrow);
                        } while (--directBits != 0);
                        // For example, slot 14 gives halfSlot 7, base 2 << 6 = 128, and two direct
                        // bits shifted left by 4; the four aligned bits then fill the bottom.
                        int distance = reps[0] = base | (direct << 4);
                        short[] align = this.alignBits;
                        int index = 1;
                        int result = 0;
                        int bitPos = 0;
                        while (true) {
                            int bit = rangeDecoder.decodeBit(align, index);
                            index = (index << 1) | bit;
                            result |= bit << bitPos;
                            bitPos++;
                            if (index >= align.length) {
                                break;
                            }
                        }
                        reps[0] = distance | result;
                    }
                }
            } else {
                boolean shortRep = false;
                // isRepG0 bit 0 reuses reps[0]; isRep0Long then chooses between a one-byte short
                // rep and a full rep match with a coded length.
                if (rangeDecoder.decodeBit(this.isRepG0, state.value) == 0) {
                    if (rangeDecoder.decodeBit(this.isRep0Long[state.value], posState) == 0) {
                        // a single byte repeated from rep0
                        int newState;
                        if (state.value < 7) {
                            newState = 9;
                        } else {
                            newState = 11;
                        }
                        state.value = newState;
                        shortRep = true;
                    }
                } else {
                    int distance;
                    // Choosing reps[1], reps[2] or reps[3] moves that distance to the front and
                    // shifts the entries ahead of it back by one; entries behind it stay in place.
                    if (rangeDecoder.decodeBit(this.isRepG1, state.value) == 0) {
                        distance = reps[1];
                    } else {
                        if (rangeDecoder.decodeBit(this.isRepG2, state.value) == 0) {
                            distance = reps[2];
                        } else {
                            distance = reps[3];
                            reps[3] = reps[2];
                        }
                        reps[2] = reps[1];
                    }
                    reps[1] = reps[0];
                    reps[0] = distance;
                }
                // A short rep keeps length 1. Every other rep match sets state 8 or 11 and decodes
                // its length with the separate repLenDecoder.
                if (!shortRep) {
                    int newState;
                    if (state.value < 7) {
                        newState = 8;
                    } else {
                        newState = 11;
                    }
                    state.value = newState;
                    length = this.repLenDecoder.decode(posState);
                }
            }
            // Every match branch, including the short rep with length 1, reaches this copy with
            // the chosen distance in reps[0].
            outWindow.copyMatch(reps[0], length);
        }
        rangeDecoder.normalize();
    }

    public final void reset() {
        int[] reps = this.reps;
        // Distances and state return to zero, and every probability returns to the initial value
        // set by initProbs.
        reps[0] = 0;
        reps[1] = 0;
        reps[2] = 0;
        reps[3] = 0;
        this.state.value = 0;
        int matchRow = 0;
        while (true) {
            short[][] rows = this.isMatch;
            if (matchRow >= rows.length) {
                break;
            }
            RangeDecoder.initProbs(rows[matchRow]);
            matchRow++;
        }
        RangeDecoder.initProbs(this.isRep);
        RangeDecoder.initProbs(this.isRepG0);
        RangeDecoder.initProbs(this.isRepG1);
        RangeDecoder.initProbs(this.isRepG2);
        int rep0LongRow = 0;
        while (true) {
            short[][] rows = this.isRep0Long;
            if (rep0LongRow >= rows.length) {
                break;
            }
            RangeDecoder.initProbs(rows[rep0LongRow]);
            rep0LongRow++;
        }
        int slotRow = 0;
        while (true) {
            short[][] rows = this.posSlot;
            if (slotRow >= rows.length) {
                break;
            }
            RangeDecoder.initProbs(rows[slotRow]);
            slotRow++;
        }
        int encoderRow = 0;
        while (true) {
            short[][] rows = this.posEncoders;
            if (encoderRow >= rows.length) {
                break;
            }
            RangeDecoder.initProbs(rows[encoderRow]);
            encoderRow++;
        }
        RangeDecoder.initProbs(this.alignBits);
        int coderIndex = 0;
        while (true) {
            LiteralCoder[] coders = (LiteralCoder[]) this.literalDecoder.coders;
            if (coderIndex >= coders.length) {
                this.lenDecoder.reset();
                this.repLenDecoder.reset();
                return;
            } else {
                RangeDecoder.initProbs((short[]) coders[coderIndex].probs);
                coderIndex++;
            }
        }
    }
}
