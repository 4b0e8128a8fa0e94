/*
 * Pairs a non-null character sequence with an optional commonmark SourceSpan and slices both
 * together. slice shifts the span's column and input index by start and sets its length to end -
 * start. A null span or an empty slice yields no span; for example, slicing 2 to 5 of a span at
 * column 4 gives column 6 with length 3.
 */
package unnamed;

import java.util.Objects;
import org.commonmark.node.SourceSpan;

public final class TextSlice {
    public final CharSequence content;
    public final SourceSpan spans;

    public TextSlice(CharSequence content, SourceSpan spans) {
        this.content = (CharSequence) Objects.requireNonNull(content, "content must not be null");
        this.spans = spans;
    }

    public final TextSlice slice(int start, int end) {
        CharSequence subSequence = this.content.subSequence(start, end);
        SourceSpan spans = this.spans;
        SourceSpan spanRange = (spans == null || end - start == 0) ? null : SourceSpan.of(spans.getLineIndex(), spans.getColumnIndex() + start, spans.getInputIndex() + start, end - start);
        return new TextSlice(subSequence, spanRange);
    }
}
