// Stand-in: kotlinx-serialization's ArrayList serializer (internal there) on the tree's ListSerializer: each element
// through one element serializer, written as a collection of the list's size.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class ArrayListSerializer extends ListSerializer {
    public final KSerializer element;
    private final SerialDescriptor descriptor;

    public ArrayListSerializer(KSerializer element) {
        this.element = element;
        this.descriptor = BuiltinSerializersKt.ListSerializer(element).getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object container) {
        ((ArrayList) container).add(index, decoder.decodeSerializableElement(descriptor, index, element, null));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = iterator(value);
        for (int index = 0; index < size; index++) {
            composite.encodeSerializableElement(descriptor, index, element, iterator.next());
        }
        composite.endStructure(descriptor);
    }
}
