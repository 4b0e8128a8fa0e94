/*
 * Edit command that sets an EditingBuffer's composing region from start and end. Both ends are
 * clamped to the text length, and the two ends may come in either order. equals and hashCode
 * compare only start and end.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements EditCommand {
   public final int start;
   public final int end;

   public SetComposingRegionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void apply(EditingBuffer buffer) {
      // Any existing composition is cleared before the new one is set. If both clamped ends are
      // equal, the buffer is left with no composition at all.
      boolean hadComposing = buffer.compositionStart != -1;
      BufferText text = buffer.text;
      if (hadComposing) {
         buffer.compositionStart = -1;
         buffer.compositionEnd = -1;
      }

      int composingStart = Integer.valueOf(RangesKt.coerceIn(this.start, 0, text.length()));
      int composingEnd = Integer.valueOf(RangesKt.coerceIn(this.end, 0, text.length()));
      // With text length 5, (8, 2) clamps to (5, 2) and sets the composition to 2..5. (7, 9)
      // clamps to (5, 5), so nothing is set.
      if (composingStart != composingEnd) {
         if (composingStart < composingEnd) {
            buffer.setComposition(composingStart, composingEnd);
         } else {
            buffer.setComposition(composingEnd, composingStart);
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SetComposingRegionCommand)) {
         return false;
      }
      SetComposingRegionCommand command = (SetComposingRegionCommand)other;
      if (this.start != command.start) {
         return false;
      }
      if (this.end != command.end) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Computes 31 * start + end, which is consistent with equals.
      return Integer.valueOf(this.start * 31) + this.end;
   }

   @Override
   public final String toString() {
      return TextConcat.concat(this.start, this.end, "SetComposingRegionCommand(start=", ", end=", ")");
   }
}
