package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content blocks that hand a composable's content on inside a group it opened. Kind 10:
 * DropletContainer's Row content, run in the Row's scope. Kinds 7 and 15: ContentWrapper's content,
 * run inside the composition local it provides.
 */
public final class ContentLambda implements Function2 {
    public final Object content;
    public final byte kind;

    public ContentLambda(Object content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.kind == 7 || this.kind == 15) {
                ((Function2) this.content).invoke(composer, Integer.valueOf(0));
            } else {
                // 6: the scope is a static object.
                ((Function3) this.content).invoke(RowScopeInstance.INSTANCE, composer, Integer.valueOf(6));
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
