// Stand-in: commonmark's SourceSpan as TextSlice builds and shifts it; commonmark is not in the build.
package unnamed;

public final class SpanRange {
    // The line index (kept under TextSlice's spelling).
    public final int kind;
    // The column index within the line.
    public final int start;
    // The index within the whole input.
    public final int end;
    public final int length;

    public SpanRange(int kind, int start, int end, int length) {
        this.kind = kind;
        this.start = start;
        this.end = end;
        this.length = length;
    }
}
