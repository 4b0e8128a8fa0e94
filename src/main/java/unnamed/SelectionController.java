/*
 * Computes caret moves and deletions for a text field from a single snapshot of its state. The
 * constructor reads the current value and edit state once. Each move then derives a target offset
 * from that cached text, the optional layout and the current selection, passes it through
 * TextFieldState.adjust, and stores a collapsed selection plus any wedge affinity in the mutable
 * selection and anchorState fields. The shared horizontalPosition ref holds the caret's x between
 * vertical moves, and most other moves clear it to NaN. Only deleteSelection writes back to the
 * text field.
 */
package unnamed;

import static androidx.compose.runtime.snapshots.Snapshot.Companion;

import androidx.compose.foundation.text.StringHelpersKt;
import androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity;
import androidx.compose.foundation.text.input.internal.WedgeAffinity;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;

public final class SelectionController {
   public final boolean softWrap;
   public final boolean overwriteMode;
   public final float preferredX;
   /**
    * NaN means no remembered x; getVerticalOffset fills it on the next up or down move, and
    * because the FloatRef is shared the value outlives this controller.
    */
   public final FloatRef horizontalPosition;
   public final TextFieldState textField;
   public final SelectionHandleInfo layout;
   public final TextValue value;
   public final SelectionWedgeAffinity editState;
   /**
    * Packed TextRange: TextRange(start, end) puts start in the high 32 bits and end in the low 32,
    * so the low half that every move reads is the end. Moves change this field, while
    * value.selection keeps the original.
    */
   public long selection;
   public final String text;
   public WedgeAffinity anchorState;

   public SelectionController(TextFieldState textField, SelectionHandleInfo layout, boolean softWrap, boolean overwriteMode, float preferredX, FloatRef horizontalPosition) {
      this.textField = textField;
      this.layout = layout;
      this.softWrap = softWrap;
      this.overwriteMode = overwriteMode;
      this.preferredX = preferredX;
      this.horizontalPosition = horizontalPosition;
      // The current read observer is captured so restoreNonObservable can put it back after the
      // reads.
      Snapshot previous = Companion.getCurrentThreadSnapshot();
      Function1 readObserver;
      if (previous != null) {
         readObserver = previous.getReadObserver();
      } else {
         readObserver = null;
      }

      // Read the field state inside a temporary snapshot scope
      Snapshot current = Companion.makeCurrentNonObservable(previous);

      // Reads inside this scope are not reported to the observer, and the finally block restores
      // the previous snapshot even if a read throws.
      try {
         this.value = textField.currentState();
         this.editState = (SelectionWedgeAffinity)textField.stateFlow.getValue();
      } finally {
         Companion.restoreNonObservable(previous, current, readObserver);
      }

      // text is an immutable String taken at construction, so every move measures against the text
      // as it was then.
      this.selection = this.value.selection;
      this.text = this.value.text.toString();
   }

   public final void deleteSelection() {
      // Empty text makes the call a no-op.
      if (this.text.length() > 0) {
         // A non-collapsed original selection only sets the overwrite flag; a collapsed one
         // deletes the span between the original start and the moved end.
         if (!TextRangeUnpacker.isCollapsed(this.value.selection)) {
            this.textField.setOverwrite(this.overwriteMode);
         } else {
            TextValue it = this.value;
            // Example: a caret at 5 that moveLeft moved to 4 gives TextRange(5, 4), so the
            // character between them is replaced with "".
            long targetRange = TextRangeKt.TextRange((int)(it.selection >> 32), (int)(this.selection & 4294967295L));
            TextFieldState.replaceText(this.textField, "", targetRange, !this.softWrap, this.overwriteMode, 4);
         }

         // Re-reading from the field picks up the caret position after the edit, and the anchor
         // resets to Start.
         this.selection = this.textField.currentState().selection;
         this.anchorState = WedgeAffinity.Start;
      }
   }

   public final boolean isLtr() {
      boolean result = true;
      // With no layout the direction counts as left-to-right; otherwise the resolved direction at
      // the selection end decides.
      if (this.layout != null) {
         int position = (int)(this.selection & 4294967295L);
         if (this.layout.getDirection(position) != ResolvedTextDirection.Ltr) {
            result = false;
         }
      }

      return result;
   }

   public final int getVerticalOffset(SelectionHandleInfo layout, int direction) {
      int selectionStart = (int)(this.selection & 4294967295L);
      FloatRef refHolder = this.horizontalPosition;
      // Only the first vertical move of a run measures x, so repeated up or down moves keep the
      // column even across shorter lines.
      if (Float.isNaN(refHolder.element)) {
         refHolder.element = layout.getPosition(selectionStart).left;
      }

      MultiParagraphLayout paragraphs = layout.paragraphs;
      int targetLine = paragraphs.getLineForOffset(selectionStart) + direction;
      if (targetLine < 0) {
         return Integer.MIN_VALUE;
      }
      if (targetLine >= paragraphs.lineCount) {
         return Integer.MAX_VALUE;
      }
      // One unit above the line bottom keeps the probe inside the target line rather than on its
      // border with the next one.
      float lineY = paragraphs.getLineBottom(targetLine) - 1.0F;
      float x = refHolder.element;
      // When the remembered x lies past the line's trailing edge (right for LTR, left for RTL),
      // the caret goes to the line end instead of the nearest hit.
      if (this.isLtr() && x >= layout.getRightEdge(targetLine) || !this.isLtr() && x <= layout.getLeftEdge(targetLine)) {
         return paragraphs.getLineEnd(targetLine, true);
      }
      // Position packed with x in the high and y in the low 32 bits
      return paragraphs.getOffsetForPosition((long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(lineY) & 4294967295L);
   }

   public final int getOffsetAfterDelta(int direction) {
      // The original selection from value is used, not the moved one, so repeated calls on one
      // controller start from the same place.
      long current = this.value.selection;
      int selectionStart = (int)(current & 4294967295L);
      SelectionHandleInfo layout = this.layout;
      if (layout != null) {
         MultiParagraphLayout paragraphs = layout.paragraphs;
         float preferredX = this.preferredX;
         // With no layout, or with preferredX NaN, the offset comes back unchanged.
         if (!Float.isNaN(preferredX)) {
            // The caret rect is shifted vertically by preferredX times direction.
            BoundsRect rect = layout.getPosition(selectionStart).translate(0.0F, preferredX * direction);
            float bottom = rect.bottom;
            float top = rect.top;
            float lineY = paragraphs.getLineBottom(paragraphs.getLineForVertical(top));
            // The line under the shifted top picks the probe: when the top is farther from that
            // line's bottom than the bottom is, rect.toOffset() is hit-tested, otherwise the point
            // at the rect's left and bottom.
            if (Math.abs(top - lineY) > Math.abs(bottom - lineY)) {
               return paragraphs.getOffsetForPosition(rect.toOffset());
            }
            long left = Float.floatToRawIntBits(rect.left);
            return paragraphs.getOffsetForPosition(Float.floatToRawIntBits(bottom) & 4294967295L | left << 32);
         }
      }

      return selectionStart;
   }

   public final void moveDown() {
      int newVerticalOffset;
      if (this.layout != null) {
         newVerticalOffset = this.getVerticalOffset(this.layout, 1);
      } else {
         newVerticalOffset = Integer.MAX_VALUE;
      }

      // Running off the last line clears the remembered x, so the next vertical move measures
      // again.
      if (newVerticalOffset == Integer.MAX_VALUE) {
         this.horizontalPosition.element = Float.NaN;
      }

      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         // MAX_VALUE clamps to the text length, so moving down from the last line lands at the
         // end; a 20-character text gives 20.
         newVerticalOffset = newVerticalOffset > this.text.length() ? this.text.length() : newVerticalOffset;
         // adjust returns a packed result whose high 32 bits hold the offset to use; the wedge
         // affinity comes from the same value.
         long adjusted = TextFieldState.adjust(newVerticalOffset, selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         // The selection is rewritten only when the caret moved or the current selection spans
         // text, so an unchanged caret keeps its value; every other move repeats this pattern.
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         // A null affinity leaves the previous anchorState in place.
         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveRight() {
      // Horizontal moves leave horizontalPosition alone, unlike the word, line and paragraph
      // moves.
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         long adjusted = TextFieldState.adjust(this.getOffsetAfterDelta(1), selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToPreviousWord() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         long adjusted = TextFieldState.adjust(SelectionUtils.previousBoundary(selectionStart, this.text), selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToNextWordEnd() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         int nextWordEnd = StringHelpersKt.findParagraphEnd(this.text, TextRangeUnpacker.getMax(this.selection));
         // When the caret already sits at a paragraph end and more text follows, the search
         // restarts one position later, so the caret advances to the next paragraph end instead of
         // staying put.
         if (nextWordEnd == TextRangeUnpacker.getMax(this.selection) && nextWordEnd != this.text.length()) {
            int nextIndex = nextWordEnd + 1;
            nextWordEnd = StringHelpersKt.findParagraphEnd(this.text, nextIndex);
         }

         long promptTypeIndex = TextFieldState.adjust(nextWordEnd, selectionStart, this.textField);
         int resultStart = (int)(promptTypeIndex >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(promptTypeIndex);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToParagraphEnd() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         int safeIndex;
         if (this.layout != null) {
            int currentIteration = selectionStart;
            while (true) {
               TextValue current = this.value;
               // Reaching the end of the original text stops the scan at the text length.
               if (currentIteration >= current.text.length()) {
                  safeIndex = current.text.length();
                  break;
               }

               // The index is clamped to the last character, so getLineRange is never asked about
               // text.length itself.
               int lastIndex = this.text.length() - 1;
               if (currentIteration <= lastIndex) {
                  lastIndex = currentIteration;
               }

               long lineStreak = this.layout.getLineRange(lastIndex);
               // The low 32 bits of the line range are its end, and the first end beyond the scan
               // index becomes the target; caret 3 in a range packing 0 and 10 gives 10.
               safeIndex = (int)(lineStreak & 4294967295L);
               if (safeIndex > currentIteration) {
                  break;
               }

               currentIteration++;
            }
         } else {
            safeIndex = this.text.length();
         }

         long promptTypeIndex = TextFieldState.adjust(safeIndex, selectionStart, this.textField);
         int resultStart = (int)(promptTypeIndex >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(promptTypeIndex);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToNextWord() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         long adjusted = TextFieldState.adjust(SelectionUtils.nextBoundary(selectionStart, this.text), selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToPreviousWordEnd() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         int previousStart = StringHelpersKt.findParagraphStart(this.text, TextRangeUnpacker.getMin(this.selection));
         // Mirrors the forward case: at a paragraph start other than 0, the search restarts one
         // position earlier to reach the previous paragraph's start.
         if (previousStart == TextRangeUnpacker.getMin(this.selection) && previousStart != 0) {
            int previousIndex = previousStart - 1;
            previousStart = StringHelpersKt.findParagraphStart(this.text, previousIndex);
         }

         long promptTypeIndex = TextFieldState.adjust(previousStart, selectionStart, this.textField);
         int resultStart = (int)(promptTypeIndex >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(promptTypeIndex);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToParagraphStart() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         int safeIndex = 0;
         if (this.layout != null) {
            // Without a layout, or when no earlier line start is found, the target stays 0.
            for (int currentIteration = selectionStart; currentIteration > 0; currentIteration--) {
               int lastIndex = this.text.length() - 1;
               if (currentIteration <= lastIndex) {
                  lastIndex = currentIteration;
               }

               long lineStreak = this.layout.getLineRange(lastIndex);
               int lineStart = (int)(lineStreak >> 32);
               // A start strictly below the scan index is required, so a caret already at a line
               // start moves to the previous line's start: at 10, a range starting at 10 is
               // skipped, and index 9 in a range starting at 0 gives 0.
               if (lineStart < currentIteration) {
                  safeIndex = lineStart;
                  break;
               }
            }
         }

         long promptTypeIndex = TextFieldState.adjust(safeIndex, selectionStart, this.textField);
         int resultStart = (int)(promptTypeIndex >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(promptTypeIndex);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToEnd() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         long adjusted = TextFieldState.adjust(this.text.length(), selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToStart() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         long adjusted = TextFieldState.adjust(0, selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToLineEnd() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         int newIndex;
         if (this.layout != null) {
            MultiParagraphLayout paragraphs = this.layout.paragraphs;
            // The line of the selection's larger end is used, so a forward-spanning selection goes
            // to the end of its last line.
            int line = paragraphs.getLineForOffset(TextRangeUnpacker.getMax(this.selection));
            newIndex = paragraphs.getLineEnd(line, true);
         } else {
            newIndex = this.text.length();
         }

         long promptTypeIndex = TextFieldState.adjust(newIndex, selectionStart, this.textField);
         int resultStart = (int)(promptTypeIndex >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(promptTypeIndex);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveToLineStart() {
      this.horizontalPosition.element = Float.NaN;
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         int newIndex;
         if (this.layout != null) {
            int min = TextRangeUnpacker.getMin(this.selection);
            // The line of the smaller end is used, mirroring moveToLineEnd.
            int line = this.layout.paragraphs.getLineForOffset(min);
            newIndex = this.layout.getLineStartOffset(line);
         } else {
            newIndex = 0;
         }

         long promptTypeIndex = TextFieldState.adjust(newIndex, selectionStart, this.textField);
         int resultStart = (int)(promptTypeIndex >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(promptTypeIndex);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveUp() {
      int newVerticalOffset;
      if (this.layout != null) {
         newVerticalOffset = this.getVerticalOffset(this.layout, -1);
      } else {
         newVerticalOffset = Integer.MIN_VALUE;
      }

      // Running off the first line clears the remembered x.
      if (newVerticalOffset == Integer.MIN_VALUE) {
         this.horizontalPosition.element = Float.NaN;
      }

      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         // Negative results, including MIN_VALUE, clamp to 0, so moving up from the first line
         // lands at the start.
         long adjusted = TextFieldState.adjust(newVerticalOffset < 0 ? 0 : newVerticalOffset, selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void moveLeft() {
      if (this.text.length() > 0) {
         int selectionStart = (int)(this.selection & 4294967295L);
         long adjusted = TextFieldState.adjust(this.getOffsetAfterDelta(-1), selectionStart, this.textField);
         int resultStart = (int)(adjusted >> 32);
         WedgeAffinity affinity = TextRangeUnpacker.wedgeAffinity(adjusted);
         if (resultStart != selectionStart || !TextRangeUnpacker.isCollapsed(this.selection)) {
            this.selection = TextRangeKt.TextRange(resultStart, resultStart);
         }

         if (affinity != null) {
            this.anchorState = affinity;
         }
      }
   }

   public final void collapseSelectionToEnd() {
      if (this.text.length() > 0) {
         long current = this.value.selection;
         // Builds a range from the original start to the current end, which covers the text
         // between where the caret began and where it is now; an original caret at 5 moved to 9
         // gives TextRange(5, 9).
         this.selection = TextRangeKt.TextRange((int)(current >> 32), (int)(this.selection & 4294967295L));
      }

   }
}
