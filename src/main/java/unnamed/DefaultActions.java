package unnamed;

public final class DefaultActions implements ModifierFactory {
    public static final DefaultActions INSTANCE = new DefaultActions();

    public final s52 applyTo(s52 modifier, ActionOptions options) {
        NodeElement3 node3 = new NodeElement3(options, false);
        // The given options are wrapped with flag false; create uses CENTER with flag true.
        return modifier.f0(node3);
    }

    public final s52 create() {
        return new NodeElement3(AlignmentPresets.CENTER, true);
    }
}
