package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * One theme of the Home arena (ThemePresets.presets): the status text the characters eat, the
 * title and shout texts, the sky colours of the backdrop gradient, the accent colours, the hat the
 * characters wear, the light (ThemeStyle), the floor, whether the title shows a flag, the backdrop
 * painter (DrawMetrics to a Function2 of canvas and time) and the builder of the 3D overlay's
 * decor (DrawMetrics to a SketchPainter).
 */
public final class ThemePreset {
    public final String text;
    public final String title;
    public final List colors;
    public final List accents;
    public final Hat palette;
    public final String subtitle;
    public final ThemeStyle placement;
    public final Floor floor;
    public final boolean flag;
    public final Function1 drawerFactory;
    public final Function1 sceneBuilder;

    public ThemePreset(String text, String title, List colors, List accents, Hat palette, String subtitle, ThemeStyle placement,
            Floor floor, boolean flag, Function1 drawerFactory, Function1 sceneBuilder) {
        this.text = text;
        this.title = title;
        this.colors = colors;
        this.accents = accents;
        this.palette = palette;
        this.subtitle = subtitle;
        this.placement = placement;
        this.floor = floor;
        this.flag = flag;
        this.drawerFactory = drawerFactory;
        this.sceneBuilder = sceneBuilder;
    }
}
