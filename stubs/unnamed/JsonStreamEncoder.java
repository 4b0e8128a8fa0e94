// Stand-in: kotlinx-serialization's streaming JSON encoder (internal); the real Json encodes, the text goes to the composer's writer.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class JsonStreamEncoder {
    public final JsonTextComposer composer;
    public final Json json;
    public final EncodeMode mode;
    public final JsonStreamEncoder[] modeReuseCache;

    public JsonStreamEncoder(JsonTextComposer composer, Json json, EncodeMode mode, JsonStreamEncoder[] modeReuseCache) {
        this.composer = composer;
        this.json = json;
        this.mode = mode;
        this.modeReuseCache = modeReuseCache;
    }

    public void encodeValue(SerializationStrategy serializer, Object value) {
        this.composer.writer.write(this.json.encodeToString(serializer, value));
    }
}
