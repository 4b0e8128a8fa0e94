// Adapter: kotlinx-serialization's JSON composer (internal there, public in bytecode) over the tree's pooled writer.
package unnamed;

import kotlinx.serialization.json.internal.Composer;

public final class JsonTextComposer extends Composer {
    public JsonTextComposer(JsonStringWriter writer) {
        super(writer);
    }
}
