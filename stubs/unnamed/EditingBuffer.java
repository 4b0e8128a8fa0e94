// Adapter: Compose's text-input edit buffer (androidx.compose.ui.text.input.EditingBuffer; its members are internal to
// the library) under the names the edit commands use. The fields mirror the real buffer and are refreshed after every
// change made through this view.
package unnamed;

public final class EditingBuffer {
    public final androidx.compose.ui.text.input.EditingBuffer real;
    public final BufferText text;
    // Selection start and end; composition start and end (-1 without one).
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart;
    public int compositionEnd;

    public EditingBuffer(androidx.compose.ui.text.input.EditingBuffer real) {
        this.real = real;
        this.text = new BufferText(real);
        sync();
    }

    private void sync() {
        selectionStart = real.getSelectionStart$ui_text();
        selectionEnd = real.getSelectionEnd$ui_text();
        compositionStart = real.getCompositionStart$ui_text();
        compositionEnd = real.getCompositionEnd$ui_text();
    }

    // The char at index.
    public char charAt(int index) {
        return real.get$ui_text(index);
    }

    // Deletes [start, end); the selection and composition move with the text.
    public void delete(int start, int end) {
        real.delete$ui_text(start, end);
        sync();
    }

    // Sets the composition to [start, end).
    public void setComposition(int start, int end) {
        real.setComposition$ui_text(start, end);
        sync();
    }

    // A command may clear the composition by writing -1 to its fields; hand that on.
    void writeBack() {
        if ((compositionStart == -1 || compositionEnd == -1) && real.hasComposition$ui_text()) {
            real.cancelComposition$ui_text();
        }
        sync();
    }
}
