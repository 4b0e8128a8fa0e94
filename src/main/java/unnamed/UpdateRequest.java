package unnamed;

/** A module an action or update is about: its name and whether it is enabled. */
public final class UpdateRequest {
    public final String name;
    public final boolean enabled;

    public UpdateRequest(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
