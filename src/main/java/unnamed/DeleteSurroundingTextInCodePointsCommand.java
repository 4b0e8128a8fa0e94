/*
 * Deletes a number of code points before the selection start and after the selection end of an
 * EditingBuffer, counting a surrogate pair as one code point. The constructor hands negative
 * lengths to CoroutineGuard.fail. apply turns each code-point count into a char count by walking
 * outward from the selection and stopping at the text edge, then removes the after range before
 * the before range.
 */
package unnamed;

public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        int valid = 0;
        if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            valid = 1;
        }
        if (valid == 0) {
            CoroutineGuard.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    // Counts the chars to delete on each side, taking a surrogate pair as one code point.
    @Override
    public final void apply(EditingBuffer buffer) {
        int before = 0;
        int count = 0;
        while (true) {
            int limit = this.lengthBeforeCursor;
            if (count >= limit) {
                break;
            }
            int next = before + 1;
            // Once a step would reach selectionStart, everything before it is taken: with
            // selectionStart 3 and lengthBeforeCursor 5, before ends as 3.
            if (buffer.selectionStart <= next) {
                before = buffer.selectionStart;
                break;
            }
            // Looks at the two chars just beyond the part already counted; a high surrogate
            // followed by a low one is one code point, so one count takes two chars.
            if (Character.isHighSurrogate(buffer.charAt(buffer.selectionStart - next - 1)) && Character.isLowSurrogate(buffer.charAt(buffer.selectionStart - next))) {
                next = before + 2;
            }
            count++;
            before = next;
        }
        int after = 0;
        for (int afterCount = 0; afterCount < this.lengthAfterCursor; afterCount++) {
            int next = after + 1;
            // At or past the text end, the rest of the text after selectionEnd is taken, so the
            // range never runs off the buffer.
            if (buffer.selectionEnd + next >= buffer.text.length()) {
                after = buffer.text.length() - buffer.selectionEnd;
                break;
            }
            if (Character.isHighSurrogate(buffer.charAt(buffer.selectionEnd + next - 1)) && Character.isLowSurrogate(buffer.charAt(buffer.selectionEnd + next))) {
                next = after + 2;
            }
            after = next;
        }
        // Deleting the later range first leaves the indices of the earlier range, which lies
        // before selectionEnd, unchanged; selectionStart is read only after that deletion.
        int end = buffer.selectionEnd;
        buffer.delete(end, after + end);
        int start = buffer.selectionStart;
        buffer.delete(start - before, start);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand other = (DeleteSurroundingTextInCodePointsCommand) obj;
        return this.lengthBeforeCursor == other.lengthBeforeCursor && this.lengthAfterCursor == other.lengthAfterCursor;
    }

    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    public final String toString() {
        return TextConcat.concat(this.lengthBeforeCursor, this.lengthAfterCursor, "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", ", lengthAfterCursor=", ")");
    }
}
