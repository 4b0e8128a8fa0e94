// Stand-in: kotlinx-serialization's JSON composer over a writer (its writer type is internal).
package unnamed;

public final class JsonTextComposer {
    public final JsonStringWriter writer;

    public JsonTextComposer(JsonStringWriter writer) {
        this.writer = writer;
    }
}
