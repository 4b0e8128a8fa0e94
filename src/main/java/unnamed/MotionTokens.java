package unnamed;

public abstract class MotionTokens {
   /**
    * The four values are the two inner control points of a cubic Bezier easing curve.
    */
   public static final CubicBezierCurve STANDARD_EASING = new CubicBezierCurve(0.4F, 0.0F, 0.2F, 1.0F);
   public static final CubicBezierCurve DECELERATE_EASING = new CubicBezierCurve(0.0F, 0.0F, 0.2F, 1.0F);
   public static final CoroutineGuard LINEAR_EASING;

   static {
      new CubicBezierCurve(0.4F, 0.0F, 1.0F, 1.0F);
      LINEAR_EASING = new CoroutineGuard((byte) 20);
   }
}
