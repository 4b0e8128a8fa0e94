/*
 * Reads a list-shaped structure from a kotlinx Decoder. It creates an empty container, asks the
 * decoder for element indices until it gets -1, and passes each index to the subclass's
 * readElement to fill the container. The container then goes through finish. By default the
 * container hooks (newContainer, listSize, finish) all assume an ArrayList, so a subclass that
 * overrides one of them must keep the others consistent with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class ListSerializer implements KSerializer {
    @Override // kotlinx.serialization.KSerializer
    public Object deserialize(Decoder decoder) {
        return readList(decoder);
    }

    public Object newContainer() {
        return new ArrayList<>();
    }

    public int listSize(Object container) {
        return ((ArrayList) container).size();
    }

    public Iterator iterator(Object container) {
        return ((Collection) container).iterator();
    }

    public int collectionSize(Object container) {
        return ((Collection) container).size();
    }

    public final Object readList(Decoder decoder) {
        Object container = newContainer();
        // Decoded indices are shifted by the container's starting size; a fresh default ArrayList
        // has size 0, so decoder index 2 reaches readElement as 2.
        int startIndex = listSize(container);
        CompositeDecoder structuralDecoder = decoder.beginStructure(getDescriptor());
        while (true) {
            int decodedIndex = structuralDecoder.decodeElementIndex(getDescriptor());
            // -1 is decodeElementIndex's end-of-structure value; endStructure must only be called
            // after it has been seen.
            if (decodedIndex == -1) {
                break;
            }
            readElement(structuralDecoder, decodedIndex + startIndex, container);
        }
        structuralDecoder.endStructure(getDescriptor());
        return finish(container);
    }

    public Object finish(Object container) {
        return (ArrayList) container;
    }

    public abstract void readElement(CompositeDecoder decoder, int index, Object container);

    public Object toBuilder(Object value) {
        throw null;
    }
}
