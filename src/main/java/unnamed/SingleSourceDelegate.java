/*
 * Exposes one wrapped KSerializer as the single child of a generated serializer and reports no
 * type-parameter serializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Only childSerializers works, returning a new one-element array on each call. deserialize, getDescriptor and serialize
 * always throw IllegalStateException.
 */
public final class SingleSourceDelegate implements GeneratedSerializer {
    /**
     * The one element returned by childSerializers, never replaced after construction.
     */
    public final KSerializer source;

    public SingleSourceDelegate(KSerializer deserializer) {
        this.source = deserializer;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{this.source};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The shared empty array is returned, so callers see that there are no type-argument
        // serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }
}
