/*
 * Accumulates a packed two-float offset, with x in the high 32 bits and y in the low 32 bits, and
 * reports how far it extends past a threshold. With no orientation, the test uses the offset's
 * length and the excess keeps the full direction. With an orientation, only the main axis is
 * tested and reduced, and the cross axis is passed through unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollDeltaSolver {
 public long offset;

 public Object orientation;

 public ScrollDeltaSolver(final Orientation orientation, final int mask) {
  // Bit 0 of the mask drops the orientation, which leaves the solver in two-dimensional mode; the
  // offset always starts at zero.
  this(0L, (mask & 0x1) != 0x0 ? null : orientation);
 }

 public ScrollDeltaSolver(final long offset, final Orientation orientation) {
  this.orientation = orientation;
  this.offset = offset;
 }

 public ScrollDeltaSolver() {
 }

 /**
  * The delta is added to the stored offset, so the total grows across calls. For example, with a
  * horizontal orientation, threshold 10, a stored x of 6 and an x delta of 8, x becomes 14 and the
  * result is x = 4 with y unchanged.
  */
 public static final long computeFling(final ScrollDeltaSolver scrollDeltaSolver, final long n, final float n2) {
  final long sum = BitPacker.add(scrollDeltaSolver.offset, n);
  scrollDeltaSolver.offset = sum;
  float distance;
  if ((Orientation)scrollDeltaSolver.orientation == null) {
   distance = BitPacker.length(sum);
  }
  else {
   distance = Math.abs(scrollDeltaSolver.mainAxisOf(sum));
  }
  // The threshold counts as crossed only when the distance is positive and at least n2, so a zero
  // distance never crosses, even with a zero threshold.
  if (0.0f < distance && distance >= n2) {
   if ((Orientation)scrollDeltaSolver.orientation == null) {
    final long offset = scrollDeltaSolver.offset;
    final float c = BitPacker.length(offset);
    // Dividing by the length gives a unit direction, so the excess returned has length equal to
    // the distance minus n2.
    final float x = Float.intBitsToFloat((int)(offset >> 32)) / c;
    final float y = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL)) / c;
    final long scaled = BitPacker.scale(n2, (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    return BitPacker.subtract(scrollDeltaSolver.offset, scaled);
   }
   final float n3 = scrollDeltaSolver.mainAxisOf(scrollDeltaSolver.offset) - Math.signum(scrollDeltaSolver.mainAxisOf(scrollDeltaSolver.offset)) * n2;
   final long offset2 = scrollDeltaSolver.offset;
   final Orientation orientation = (Orientation)scrollDeltaSolver.orientation;
   final Orientation horizontal = Orientation.Horizontal;
   float n4;
   if (orientation == horizontal) {
    n4 = Float.intBitsToFloat((int)(offset2 & 0xFFFFFFFFL));
   }
   else {
    n4 = Float.intBitsToFloat((int)(offset2 >> 32));
   }
   if ((Orientation)scrollDeltaSolver.orientation == horizontal) {
    return Float.floatToRawIntBits(n4) & 0xFFFFFFFFL | (long)Float.floatToRawIntBits(n3) << 32;
   }
   final long n5 = Float.floatToRawIntBits(n4);
   return Float.floatToRawIntBits(n3) & 0xFFFFFFFFL | n5 << 32;
  }
  // both packed halves are NaN
  return 9205357640488583168L;
 }

 public final float mainAxisOf(final long n) {
  float n2;
  // A horizontal orientation reads the high half (x); any other value, including null, reads the
  // low half (y).
  if ((Orientation)this.orientation == Orientation.Horizontal) {
   n2 = Float.intBitsToFloat((int)(n >> 32));
  }
  else {
   n2 = Float.intBitsToFloat((int)(n & 0xFFFFFFFFL));
  }
  return n2;
 }
}
