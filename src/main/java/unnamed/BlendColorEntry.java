/*
 * Immutable pair of a packed color and a one-byte blend mode that is compared by value, so it can
 * act as a map key or be deduplicated.
 */
package unnamed;

public final class BlendColorEntry {
   public final long color;
   public final byte mode;

   public BlendColorEntry(long color, int mode) {
      this.color = color;
      // The mode is cut to a byte, so two mode values that differ only above the low eight bits
      // produce equal entries.
      this.mode = (byte) mode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BlendColorEntry)) {
         return false;
      } else {
         BlendColorEntry entry = (BlendColorEntry) other;
         // Colors are compared through ColorValue.areEqual, while hashCode hashes the raw long.
         if (!ColorValue.areEqual(this.color, entry.color)) {
            return false;
         } else {
            return this.mode == entry.mode;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Long.hashCode(this.color);
      return result * 31 + Integer.hashCode(this.mode);
   }

   @Override
   public final String toString() {
      return PrimitiveHasher.concat("BlendColorEntry(color=", ColorValue.describe(this.color), ", mode=",
            PreferenceStore.surround(this.mode, "BlurBlendMode(value=", ")"), ")");
   }
}
