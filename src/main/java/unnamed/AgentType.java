package unnamed;

/**
 * One arena character: its name, three packed colours, its width factor (weight: the body is
 * 1.96 weight units wide) and its height factor (scale: 1.72 scale units high).
 */
public final class AgentType {
    public final String name;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final float weight;
    public final float scale;

    public AgentType(String name, long primary, long secondary, long accent, float weight, float scale) {
        this.name = name;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
        this.accentColor = accent;
        this.weight = weight;
        this.scale = scale;
    }
}
