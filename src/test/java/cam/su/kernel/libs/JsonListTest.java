/*
 * Parses "[3, 1, 4, 1]" into a JsonArray, decodes it through ChildIterator with an
 * ArrayListSerializer of Int, and encodes the list back with Json.Default.
 */
package cam.su.kernel.libs;

import static org.junit.Assert.assertEquals;

import java.util.List;
import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import org.junit.Test;
import unnamed.ArrayListSerializer;
import unnamed.ChildIterator;

// A JSON list read through ChildIterator and ListSerializer, and written back by kotlinx-serialization's Json.
public class JsonListTest {
    @Test
    public void decodesAndEncodesAJsonList() {
        Json json = Json.Default;
        // From Java, the Int element serializer is reached through IntCompanionObject.INSTANCE.
        ArrayListSerializer serializer = new ArrayListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
        JsonArray array = (JsonArray) json.parseToJsonElement("[3, 1, 4, 1]");
        List<?> list = (List<?>) new ChildIterator(json, array).decodeSerializableValue(serializer);
        assertEquals(List.of(3, 1, 4, 1), list);
        // Json.Default prints compactly, so the spaces in the input are gone.
        assertEquals("[3,1,4,1]", json.encodeToString(serializer, list));
    }
}
