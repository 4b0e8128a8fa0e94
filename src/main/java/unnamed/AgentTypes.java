package unnamed;

import java.util.List;

/** The four arena characters, indexed as the bones are (the same entries as CharacterRenderer.agentTypes). */
public final class AgentTypes {
    public static final List presets = Lists.of(new AgentType[]{
            new AgentType("Mochi", -109092169318400L, -11745541553651712L, -27547920236544L, 1.0F, 1.0F),
            new AgentType("B\u01a1", -25085933313327104L, -50495951973908480L, -3940787112902656L, 1.3F, 0.95F),
            new AgentType("Soda", -31573580198182912L, -59813690249052160L, -6482724852334592L, 1.0F, 1.16F),
            new AgentType("Chanh", -32461362823168L, -14467296688865280L, -6743098654720L, 0.66F, 1.0F)});

    private AgentTypes() {
    }
}
