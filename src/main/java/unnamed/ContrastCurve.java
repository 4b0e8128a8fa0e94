/*
 * An immutable value holding four contrast levels. It maps a contrast setting to a level by
 * piecewise-linear interpolation, and provides value equality, hashing and a readable toString.
 */
package unnamed;

public final class ContrastCurve {
 public final double low;
 public final double medium;
 public final double high;
 public final double normal;

 /**
  * Arguments come in the order low, normal, medium, high, which differs from the field declaration
  * order.
  */
 public ContrastCurve(final double n, final double n2, final double n3, final double n4) {
  this.low = n;
  this.normal = n2;
  this.medium = n3;
  this.high = n4;
 }

 @Override
 public final boolean equals(final Object o) {
  // Fields are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
  if (this != o) {
   if (!(o instanceof ContrastCurve)) {
    return false;
   }
   final ContrastCurve contrastCurve = (ContrastCurve)o;
   if (Double.compare(this.low, contrastCurve.low) != 0) {
    return false;
   }
   if (Double.compare(this.normal, contrastCurve.normal) != 0) {
    return false;
   }
   if (Double.compare(this.medium, contrastCurve.medium) != 0) {
    return false;
   }
   if (Double.compare(this.high, contrastCurve.high) != 0) {
    return false;
   }
  }
  return true;
 }

 /**
  * A setting of -1 or less gives low, and 1 or more gives high. In between, the curve blends low
  * to normal over [-1, 0), normal to medium over [0, 0.5) and medium to high over [0.5, 1). For
  * example, with normal 3 and medium 4.5, a setting of 0.25 gives 0.5*3 + 0.5*4.5 = 3.75.
  */
 public final double evaluate(final double n) {
  final double low = this.low;
  final double medium = this.medium;
  final double high = this.high;
  if (n <= -1.0) {
   return low;
  }
  final double normal = this.normal;
  double n2;
  if (n < 0.0) {
   n2 = (n + 1.0) / 1.0;
  }
  else {
   if (n < 0.5) {
    return (1.0 - (n - 0.0) / 0.5) * normal + ((n - 0.0) / 0.5) * medium;
   }
   if (n < 1.0) {
    return (1.0 - (n - 0.5) / 0.5) * medium + ((n - 0.5) / 0.5) * high;
   }
   return high;
  }
  return (1.0 - n2) * low + n2 * normal;
 }

 @Override
 public final int hashCode() {
  return Double.hashCode(this.high) + (Double.hashCode(this.medium) + (Double.hashCode(this.normal) + Double.hashCode(this.low) * 31) * 31) * 31;
 }

 @Override
 public final String toString() {
  final StringBuilder sb = new StringBuilder("ContrastCurve(low=");
  sb.append(this.low);
  sb.append(", normal=");
  sb.append(this.normal);
  sb.append(", medium=");
  sb.append(this.medium);
  sb.append(", high=");
  sb.append(this.high);
  sb.append(')');
  return sb.toString();
 }
}
