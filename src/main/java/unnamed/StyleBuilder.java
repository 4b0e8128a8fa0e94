package unnamed;

import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/**
 * Lays out the arena's short texts (shouts, speech) in one style, each text once: the layouts are
 * kept in cache for the draw cache's life. The kind only tells the two styles apart.
 */
public final class StyleBuilder implements Function1 {
    public final HashMap cache;
    public final TextMeasurer measurer;
    public final TextStyle style;
    public final Density density;
    public final byte kind;

    public StyleBuilder(HashMap cache, TextMeasurer measurer, TextStyle style, Density density, byte kind) {
        this.cache = cache;
        this.measurer = measurer;
        this.style = style;
        this.density = density;
        this.kind = kind;
    }

    @Override
    public SelectionHandleInfo invoke(Object text) {
        SelectionHandleInfo layout = (SelectionHandleInfo) cache.get(text);
        if (layout == null) {
            layout = TextLoader.layout(measurer, (String) text, style, density, 0);
            cache.put(text, layout);
        }
        return layout;
    }
}
