package unnamed;

public abstract class Defaults {
    public static final ProviderSlot primaryRegistry = new ProviderSlot(Factories.INSTANCE);
    public static final Catalog secondaryRegistry = new Catalog(Loaders.INSTANCE);
    /**
     * Built in the static block, after both registries have been initialised.
     */
    public static final ModeNodeFactory fallbackPolicy;

    static {
        KindFactory kindFactory = new KindFactory((byte) 3);
        fallbackPolicy = new ModeNodeFactory(kindFactory, (byte) 1);
    }
}
