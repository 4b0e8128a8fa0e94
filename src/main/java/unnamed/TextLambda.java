/*
 * Holds one text and, when invoked by a composer, draws the rounded Description icon with that
 * text as its content description. It skips its group when the composer reports nothing to redo.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DescriptionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambdas over one text (merged; kind 5: the profile-template row's icon, described by the row's title). */
public final class TextLambda implements Function2 {
    public final byte kind;
    public final String text;

    public TextLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Integer) flags).intValue();
        // Bit 0 of changed and whether its low two bits differ from 2 decide whether to redraw or
        // reuse the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconImage.Icon(DescriptionKt.getDescription(Icons.Rounded.INSTANCE), this.text, null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
