package unnamed;

public final class SerializerHolder
{
    /**
     * Every call returns the same shared EntrySerializer.INSTANCE.
     */
    public final Deserializer serializer()
    {
        return EntrySerializer.INSTANCE;
    }

}
