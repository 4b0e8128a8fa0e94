/*
 * Immutable pair of float offsets along x and y.
 */
package unnamed;

public final class Offset2F {
   public final float offsetX;
   public final float offsetY;

   public Offset2F(float offsetX, float offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }
}
