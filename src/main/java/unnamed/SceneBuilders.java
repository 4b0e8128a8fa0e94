package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The builders of the themes' decor for the 3D arena overlay (ThemePresets): each takes the arena
 * (DrawMetrics) and returns the SketchPainter of its theme's stage.
 */
public final class SceneBuilders implements Function1 {
    public static final SceneBuilders BINARY = new SceneBuilders((byte) 0);
    public static final SceneBuilders JAPAN = new SceneBuilders((byte) 1);
    public static final SceneBuilders KOREA = new SceneBuilders((byte) 2);
    public static final SceneBuilders FRANCE = new SceneBuilders((byte) 3);
    public static final SceneBuilders VIETNAM = new SceneBuilders((byte) 4);
    public static final SceneBuilders RUSSIA = new SceneBuilders((byte) 5);
    public static final SceneBuilders CAT = new SceneBuilders((byte) 6);
    public static final SceneBuilders MORSE = new SceneBuilders((byte) 7);
    public static final SceneBuilders BRITAIN = new SceneBuilders((byte) 8);

    public final byte stage;

    private SceneBuilders(byte stage) {
        this.stage = stage;
    }

    @Override
    public Object invoke(Object arena) {
        return new SketchPainter((DrawMetrics) arena, stage);
    }
}
