/*
 * Color model identified only by its white point: equality and hash use nothing else, so two
 * instances with equal white points are interchangeable. createColor accepts any numeric types and
 * builds an XyzColor that refers back to this space.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.WhitePoint;
import kotlin.jvm.internal.Intrinsics;

public final class XyzColorSpace implements ColorModel {
   public final WhitePoint base;

   public XyzColorSpace(WhitePoint base) {
      this.base = base;
      ColorSpaceNames.of("XYZ");
   }

   public final XyzColor createColor(Number first, Number second, Number third, Number alpha) {
      // Each component, alpha included, is narrowed with floatValue, so a double such as 0.1 loses
      // precision.
      return new XyzColor(first.floatValue(), second.floatValue(), third.floatValue(), alpha.floatValue(), this);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof XyzColorSpace ? Intrinsics.areEqual(this.base, ((XyzColorSpace) other).base) : false;
   }

   @Override
   public final int hashCode() {
      return this.base.hashCode();
   }

   @Override
   public final String toString() {
      return "XYZColorSpace(" + this.base + ')';
   }

   @Override
   public final WhitePoint getWhitePoint() {
      throw null;
   }
}
