// Stand-in: a text field's selection state (compose-foundation keeps it internal): its text and the selected range.
package unnamed;

import kotlin.Unit;

public final class SelectionState {
    public final Layout layout;
    public int start;
    public int end;

    public SelectionState(String text) {
        this.layout = new Layout(new Input(new Text(text)));
    }

    // Selects from start to end; end before start is a reversed selection.
    public Object select(int start, int end) {
        this.start = start;
        this.end = end;
        return Unit.INSTANCE;
    }

    public static final class Layout {
        public final Input input;

        public Layout(Input input) {
            this.input = input;
        }
    }

    public static final class Input {
        public final Text text;

        public Input(Text text) {
            this.text = text;
        }
    }

    public static final class Text {
        public final String raw;

        public Text(String raw) {
            this.raw = raw;
        }
    }
}
