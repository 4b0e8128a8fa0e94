/*
 * Combines the single-value and composite decoder contracts and adds access to the raw JsonElement
 * and its Json configuration.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface LayoutTree extends Decoder, CompositeDecoder {
   JsonElement decodeJsonElement();

   Json getJson();
}
