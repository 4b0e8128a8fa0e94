// Adapter: the text of an edit buffer (its gap buffer), of which the edit commands read only the length.
package unnamed;

public final class BufferText {
    private final androidx.compose.ui.text.input.EditingBuffer buffer;

    BufferText(androidx.compose.ui.text.input.EditingBuffer buffer) {
        this.buffer = buffer;
    }

    public int length() {
        return buffer.getLength$ui_text();
    }

}
