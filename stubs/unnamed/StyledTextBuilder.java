// Adapter: AnnotatedString.Builder with the fields the tree's inlined withStyle{} writes (text, styles, openStyles), building the real androidx.compose.ui.text.AnnotatedString.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import java.util.ArrayList;
import java.util.List;

public final class StyledTextBuilder {
    public final StringBuilder text = new StringBuilder(16);
    public final ArrayList<StyleRange> styles = new ArrayList<>();
    public final ArrayList<StyleRange> openStyles = new ArrayList<>();

    // Closes the style opened at index and every style opened after it.
    public void pop(int index) {
        if (index >= openStyles.size()) {
            throw new IllegalStateException(index + " should be less than " + openStyles.size());
        }
        while (openStyles.size() - 1 >= index) {
            openStyles.remove(openStyles.size() - 1).end = text.length();
        }
    }

    public AnnotatedString build() {
        String string = text.toString();
        List<AnnotatedString.Range<SpanStyle>> spans = new ArrayList<>(styles.size());
        for (StyleRange range : styles) {
            int end = range.end == Integer.MIN_VALUE ? string.length() : range.end;
            spans.add(new AnnotatedString.Range<>(((TextStyleSpan) range.item).real, range.start, end, range.tag));
        }
        return new AnnotatedString(string, spans, new ArrayList<>());
    }
}
