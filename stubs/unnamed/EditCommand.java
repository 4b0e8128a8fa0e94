// Adapter: the text-input edit command (androidx.compose.ui.text.input.EditCommand) as the tree writes it, applied to
// the tree's view of the real edit buffer.
package unnamed;

public interface EditCommand extends androidx.compose.ui.text.input.EditCommand {
    void apply(EditingBuffer buffer);

    @Override
    default void applyTo(androidx.compose.ui.text.input.EditingBuffer buffer) {
        EditingBuffer view = new EditingBuffer(buffer);
        apply(view);
        view.writeBack();
    }
}
