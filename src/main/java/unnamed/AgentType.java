package unnamed;

/**
 * One arena character: its name, three packed colours, its width factor (weight: the body is
 * 1.96 weight units wide) and its height factor (scale: 1.72 scale units high).
 */
public final class AgentType {
    public final String name;
    public final long primary;
    public final long secondary;
    public final long accent;
    public final float weight;
    public final float scale;

    public AgentType(String name, long primary, long secondary, long accent, float weight, float scale) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.accent = accent;
        this.weight = weight;
        this.scale = scale;
    }
}
