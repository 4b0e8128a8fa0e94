// Adapter: the JsonElement descriptor's pieces that TaggedFunction2 kind 6 registers (kotlinx-serialization-json's
// JsonElementSerializer builds them in private code): the deferred element descriptors of kinds 6 to 10, handed on to
// the library's own serializers, and the builder's element call with its defaults.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonDescriptorFactory implements Function0<SerialDescriptor> {
    public final byte kind;

    public JsonDescriptorFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        switch (kind) {
            case 6:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 7:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 8:
                // JsonLiteral's serializer is private: its descriptor is the library's own JsonElement element 2.
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 9:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            default:
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }

    // element(name, descriptor) with no annotations, not optional.
    public static void register(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        builder.element(name, descriptor, Collections.emptyList(), false);
    }
}
