/*
 * Holds the mutable state of a drawn layer: scales, clip bounds, anchor, paints, outline, packed
 * size and scratch buffers. A LayoutAction fills it in during layout, which first resets the
 * per-pass fields, then runs the action and checks that any anchor it set agrees with the packed
 * size. When they disagree, layout resets and runs the action once more. The node also serves as a
 * Density, returning scaleX as the density and scaleY as the font scale, and forwards record
 * creation to a replaceable delegate.
 */
package unnamed;

import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutNode implements RecordFactory, Density {
   public float anchorX;
   public float anchorY;
   public BlendMode blendMode;
   public LayerPaint backgroundPaint;
   public LayerPaint primaryPaint;
   public BlendMode colorFilter;
   public float clipBottom;
   public float clipLeft;
   public float clipRight;
   public float clipTop;
   public OutlineShape outline;
   public int stage;
   public final NodeHost host;
   public LayerPaint layer;
   public OutlineShape clipShape;
   public TextStyle textStyle;
   public float scaleX;
   public float scaleY;
   public float measuredWidth;
   public int frameIndex;
   public float pivotX;
   public boolean isDirty;
   public int selectedIndex;
   public RecordFactory delegate;
   public LayerPaint foregroundPaint;
   public int lastFrame;
   /**
    * Fixed-size scratch arrays, allocated once per node and reused across passes instead of being
    * reallocated.
    */
   public final double[] pathCache = new double[14];
   public final float[] pathMatrix = new float[7];
   public final float[] offsets = new float[7];
   public final float[][] scratch = new float[8][];
   public final float[][] rowBuffer = new float[8][];
   public final float[] colBuffer = new float[8];
   public final float[] matrixBuffer = new float[32];
   public long size;
   public float cursorX;
   public float cursorY;
   public int pointerId;
   public LayoutDirection layoutDirection;
   public float offsetY;
   public float pivotY;
   public float cachedSize;

   /**
    * Fields meaning "not set" start as NaN, and ids and indices start at -1; both scales start at
    * 1, so density and font scale read 1 until changed.
    */
   public LayoutNode(NodeHost host) {
      this.host = host;
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      // Both packed halves are NaN: no size known yet.
      this.size = 9205357640488583168L;
      this.layoutDirection = LayoutDirection.Ltr;
      this.stage = 1;
      this.delegate = new DefaultRecordFactory();
      this.anchorX = Float.NaN;
      this.anchorY = Float.NaN;
      this.clipLeft = Float.NaN;
      this.clipTop = Float.NaN;
      this.clipRight = Float.NaN;
      this.clipBottom = Float.NaN;
      this.pointerId = -1;
      this.cursorX = Float.NaN;
      this.cursorY = Float.NaN;
      this.pivotY = Float.NaN;
      this.cachedSize = Float.NaN;
      this.selectedIndex = -1;
   }

   @Override
   public final RecordEntry create(String first, String second) {
      return this.delegate.create(first, second);
   }

   @Override
   public final float getDensity() {
      return this.scaleX;
   }

   /**
    * Only the fields reset here start each pass clean. Clip bounds, paints, scales and size carry
    * over from earlier passes.
    */
   public final void layout(LayoutAction action) {
      this.measuredWidth = 0.0F;
      this.layer = null;
      this.stage = 1;
      this.offsetY = 0.0F;
      this.anchorX = Float.NaN;
      this.anchorY = Float.NaN;
      this.frameIndex = 0;
      this.lastFrame = 0;
      this.pivotX = 0.0F;
      this.outline = null;
      action.apply(this);
      // When an anchor was set, it has to match the size grown by twice the inset;
      // otherwise the action runs again from a clean state.
      if (!Float.isNaN(this.anchorX)) {
         float x = this.anchorX;
         // Width is the float in the high 32 bits of size and height the float in the low 32. For
         // example, a width of 100 and a measuredWidth of 8 require anchorX to be 116. NaN never
         // compares equal, so an unset size always triggers the retry.
         float width = Float.intBitsToFloat((int) (this.size >> 32));
         float inset = this.measuredWidth;
         if (x == inset * 2.0F + width) {
            float y = this.anchorY;
            float height = Float.intBitsToFloat((int) (this.size & 0xffffffffL));
            inset = this.measuredWidth;
            if (y == 2.0F * inset + height) {
               return;
            }
         }
         // The retry clears the same fields as the first pass, except measuredWidth, which keeps
         // the value the first run left in inset.
         this.layer = null;
         this.stage = 1;
         this.offsetY = 0.0F;
         this.anchorX = Float.NaN;
         this.anchorY = Float.NaN;
         this.frameIndex = 0;
         this.lastFrame = 0;
         this.pivotX = 0.0F;
         this.outline = null;
         this.measuredWidth = inset;
         // The second run is not checked again, so layout calls the action at most twice.
         action.apply(this);
      }
   }

   @Override
   public final float getFontScale() {
      return this.scaleY;
   }
}
