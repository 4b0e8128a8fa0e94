/*
 * Kotlin function reference to ThemePresets.japanScene that turns DrawMetrics into a scene
 * painter. invoke reads the width and height and places anchor points as fractions of them. From
 * these it builds a two-peaked hill path and a cap path that shares the hill's summit curve and
 * has a wavy lower edge. It passes both paths, a centre point and several sizes to a new
 * GraphicsPainter. Points are packed into longs, with the x float bits in the high 32 bits and the
 * y float bits in the low 32.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class JapanSceneFunction extends FunctionReferenceImpl implements Function1 {
   public static final JapanSceneFunction JAPAN_SCENE = new JapanSceneFunction(1, ThemePresets.class, "japanScene", "japanScene(Lcam/su/kernel/ui/screen/home/arena/SceneEnv;)Lkotlin/jvm/functions/Function2;", 1);

   @Override
   public final Object invoke(Object object) {
      DrawMetrics metrics = (DrawMetrics)object;
      List presets = ThemePresets.presets;
      float width = metrics.width();
      float height = metrics.height();
      // For width 1000 and height 500 the anchors are peakLeft (600,180), peakRight (680,180),
      // baseLeft (220,490) and baseRight (1060,490). baseRight lies past the right edge, so the
      // slope runs off-screen.
      long peakLeft = (long) Float.floatToRawIntBits(0.6F * width) << 32 | Float.floatToRawIntBits(0.36F * height) & 4294967295L;
      long peakRight = (long) Float.floatToRawIntBits(0.68F * width) << 32 | Float.floatToRawIntBits(0.36F * height) & 4294967295L;
      long baseLeft = (long) Float.floatToRawIntBits(0.22F * width) << 32 | Float.floatToRawIntBits(0.98F * height) & 4294967295L;
      long baseRight = (long) Float.floatToRawIntBits(width * 1.06F) << 32 | Float.floatToRawIntBits(height * 0.98F) & 4294967295L;
      PathBuilder hill = PathFactory.create();
      // The outline starts and ends 10 px below the bottom edge, so the filled hill reaches past
      // the bottom with no gap.
      hill.moveTo(Float.intBitsToFloat((int) (baseLeft >> 32)), height + 10.0F);
      hill.lineTo(Float.intBitsToFloat((int) (baseLeft >> 32)), Float.intBitsToFloat((int) (baseLeft & 4294967295L)));
      // Rises from baseLeft to peakLeft, bending around the control point at 46% width and 60%
      // height.
      hill.quadraticTo(0.46F * width, 0.6F * height, Float.intBitsToFloat((int) (peakLeft >> 32)), Float.intBitsToFloat((int) (peakLeft & 4294967295L)));
      // The curve between the peaks has its control point 3 dp above the peak height, which domes
      // the summit slightly; the cap path repeats this exact curve so the two outlines coincide
      // there.
      hill.quadraticTo((Float.intBitsToFloat((int) (peakLeft >> 32)) + Float.intBitsToFloat((int) (peakRight >> 32))) / 2.0F, Float.intBitsToFloat((int) (peakLeft & 4294967295L)) - metrics.dp(3.0F), Float.intBitsToFloat((int) (peakRight >> 32)), Float.intBitsToFloat((int) (peakRight & 4294967295L)));
      // Descends to the off-screen baseRight through a control point at 82% width and 60% height.
      hill.quadraticTo(width * 0.82F, 0.6F * height, Float.intBitsToFloat((int) (baseRight >> 32)), Float.intBitsToFloat((int) (baseRight & 4294967295L)));
      hill.lineTo(Float.intBitsToFloat((int) (baseRight >> 32)), height + 10.0F);
      hill.close();
      PanelShape panel = new PanelShape(hill, Float.intBitsToFloat((int) (peakLeft & 4294967295L)), height, 0.34F, 0.1F, 0.4F);
      // capLeft and capRight are found by MathUtil.lerp between each peak and its base with
      // fraction 0.24; they mark where the cap's lower edge meets the slopes.
      long capLeft = MathUtil.lerp(peakLeft, 0.24F, baseLeft);
      long capRight = MathUtil.lerp(peakRight, 0.24F, baseRight);
      PathBuilder cap = PathFactory.create();
      cap.moveTo(Float.intBitsToFloat((int) (peakLeft >> 32)), Float.intBitsToFloat((int) (peakLeft & 4294967295L)));
      cap.quadraticTo((Float.intBitsToFloat((int) (peakLeft >> 32)) + Float.intBitsToFloat((int) (peakRight >> 32))) / 2.0F, Float.intBitsToFloat((int) (peakLeft & 4294967295L)) - metrics.dp(3.0F),
              Float.intBitsToFloat((int) (peakRight >> 32)), Float.intBitsToFloat((int) (peakRight & 4294967295L)));
      cap.lineTo(Float.intBitsToFloat((int) (capRight >> 32)), Float.intBitsToFloat((int) (capRight & 4294967295L)));
      // Each pair gives a fraction t along the line from capRight to capLeft and a depth in dp by
      // which that point is pushed down.
      FloatPair[] edgePoints = new FloatPair[]{new FloatPair(0.16F, 7.0F), new FloatPair(0.3F, 1.0F),
              new FloatPair(0.46F, 9.0F), new FloatPair(0.62F, 2.0F), new FloatPair(0.8F, 6.0F)};

      // Wavy lower edge of the cap, from right to left
      for (FloatPair entry : (List<FloatPair>) Lists.listOf(edgePoints)) {
         float t = ((Number) entry.first).floatValue();
         float depth = ((Number) entry.second).floatValue();
         long point = MathUtil.lerp(capRight, t, capLeft);
         // Each segment ends dp(depth) below the interpolated point, and its control sits 4 dp
         // right of and 4 dp below that end. For the pair (0.3, 1) the end is 1 dp down and the
         // control is 4 dp right and 5 dp down.
         float controlX = metrics.dp(4.0F) + Float.intBitsToFloat((int) (point >> 32));
         float offsetY = metrics.dp(depth) + Float.intBitsToFloat((int) (point & 4294967295L));
         float controlY = metrics.dp(4.0F) + offsetY;
         cap.quadraticTo(controlX, controlY, Float.intBitsToFloat((int) (point >> 32)), metrics.dp(depth) + Float.intBitsToFloat((int) (point & 4294967295L)));
      }

      // After the last pair (t = 0.8) a straight line reaches capLeft, and close() returns along
      // the left slope to peakLeft.
      cap.lineTo(Float.intBitsToFloat((int) (capLeft >> 32)), Float.intBitsToFloat((int) (capLeft & 4294967295L)));
      cap.close();
      // For 1000 x 500, sunCenter is (740, 200), and the next argument passed with it is 85.
      long sunCenter = (long) Float.floatToRawIntBits(width * 0.74F) << 32 | Float.floatToRawIntBits(0.4F * height) & 4294967295L;
      float unit = metrics.dp(1.0F);
      return new GraphicsPainter(sunCenter, height * 0.17F, panel, metrics, cap, height, width * 0.12F, unit, height * 0.95F, width);
   }

   /**
    * Passes the arity, owner class, name and signature through to FunctionReferenceImpl.
    */
   public JapanSceneFunction(int arity, Class owner, String name, String signature, int offset) {
      super(arity, owner, name, signature, offset);
   }
}
