/*
 * Decodes a JSON array element by element, naming each child by its decimal index.
 * decodeElementIndex hands out indices in order, elementName turns an index into its string, and
 * currentElement parses that string back to fetch the array entry.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class ChildIterator extends TreeDecoderBase {
   public final JsonArray node;
   public final int size;
   public int index;

   public ChildIterator(Json format, JsonArray node) {
      super(format, null);
      this.node = node;
      this.size = node.size();
      this.index = -1;
   }

   @Override
   public final JsonElement currentElement(String name) {
      // The name must be a decimal index within the array, as produced by elementName.
      return (JsonElement) this.node.get(Integer.parseInt(name));
   }

   @Override
   public final String elementName(SerialDescriptor descriptor, int position) {
      return String.valueOf(position);
   }

   @Override
   public final JsonElement getValue() {
      return this.node;
   }

   @Override
   public final int decodeElementIndex(SerialDescriptor descriptor) {
      // index starts at -1, so a three-element array yields 0, 1 and 2, then -1 on every later
      // call; an empty array yields -1 at once.
      int current = this.index;
      if (current < this.size - 1) {
         int next = current + 1;
         this.index = next;
         return next;
      } else {
         return -1;
      }
   }
}
