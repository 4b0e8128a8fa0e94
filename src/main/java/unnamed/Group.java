package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import java.util.ArrayList;
import java.util.List;

/**
 * A theme's status text laid out for the arena, glyph by glyph (ActionDispatcher3): the glyphs
 * (items), each one's x from the text's left edge (offsets), the whole width, the tallest glyph's
 * height, the title and shout layouts, and the indices of the glyphs that are not blank (the ones
 * the characters eat).
 */
public final class Group {
    public final ArrayList items;
    public final float[] offsets;
    public final float width;
    public final int height;
    public final SelectionHandleInfo title;
    public final SelectionHandleInfo subtitle;
    public final int[] visible;

    public Group(List glyphs, float[] offsets, float width, int height, TextLayoutResult title, TextLayoutResult subtitle, int[] visible) {
        ArrayList items = new ArrayList(glyphs.size());
        for (Object glyph : glyphs) {
            items.add(new SelectionHandleInfo((TextLayoutResult) glyph));
        }
        this.items = items;
        this.offsets = offsets;
        this.width = width;
        this.height = height;
        this.title = new SelectionHandleInfo(title);
        this.subtitle = new SelectionHandleInfo(subtitle);
        this.visible = visible;
    }
}
