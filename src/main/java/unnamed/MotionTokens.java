/*
 * Shared easing curves for animations: two cubic Bézier curves with control points fixed here,
 * plus the library's linear easing, all built once when the class loads.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;

public abstract class MotionTokens {
   public static final CubicBezierEasing STANDARD_EASING = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
   public static final CubicBezierEasing DECELERATE_EASING = new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
   public static final androidx.compose.animation.core.Easing LINEAR_EASING;

   static {
      new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
      LINEAR_EASING = EasingKt.getLinearEasing();
   }
}
