package unnamed;

public final class SelfResult extends ModifierNode implements Resolvable {

    public TargetRef target;

    public boolean enabled;

    @Override
    public final Object resolve(Object obj) {
        return this;
    }

}
