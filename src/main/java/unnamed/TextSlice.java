package unnamed;

import java.util.Objects;

/**
 * Immutable view of a character sequence with an optional span range that is shifted whenever a
 * sub-slice is taken.
 */
public final class TextSlice {
    public final CharSequence content;
    public final SpanRange spans;

    public TextSlice(CharSequence content, SpanRange spans) {
        this.content = (CharSequence) Objects.requireNonNull(content, "content must not be null");
        this.spans = spans;
    }

    public final TextSlice slice(int start, int end) {
        CharSequence subSequence = this.content.subSequence(start, end);
        SpanRange spans = this.spans;
        // Spans move by start and their length becomes the slice length; an empty slice or a
        // source without spans yields null spans.
        SpanRange spanRange = (spans == null || end - start == 0) ? null : new SpanRange(spans.kind, spans.start + start, spans.end + start, end - start);
        return new TextSlice(subSequence, spanRange);
    }
}
