// Adapter: AnnotatedString.Builder's open style range (MutableRange: item, start, end, tag), which the tree writes as fields.
package unnamed;

public final class StyleRange {
    public final Object item;
    public final int start;
    // Integer.MIN_VALUE while the range is open; StyledTextBuilder.pop closes it at the text's end.
    public int end;
    public final String tag;

    // mask 4 defaults end (open) and 8 the tag (""), as the compiled default constructor does.
    public StyleRange(Object item, int start, int end, int mask) {
        this.item = item;
        this.start = start;
        this.end = (mask & 4) != 0 ? Integer.MIN_VALUE : end;
        this.tag = "";
    }
}
