package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder
{
    /**
     * Every call returns the same shared ModuleRepoDetailSerializer.INSTANCE.
     */
    public final KSerializer serializer()
    {
        return ModuleRepoDetailSerializer.INSTANCE;
    }

}
