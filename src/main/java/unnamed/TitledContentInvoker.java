/*
 * Composable body for a titled card. invoke takes a Composer and change flags. When it runs, it
 * remembers three composable lambdas for the header, the footer and the item list, then passes
 * them with the title, seed and background to TitledCard.render. When the Composer declines, it
 * skips the group instead.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TitledContentInvoker implements Function2 {
    public final TitleInfo titleInfo;
    public final long seed;
    public final FillStyle background;
    public final Header header;
    public final Footer footer;
    public final Function0 layoutHolder;
    public final List items;
    public final LazyListState brushState;
    public final CoroutineScope theme;
    public final boolean showIcon;

    public TitledContentInvoker(TitleInfo titleInfo, long seed, FillStyle background, Header header, Footer footer, Function0 layoutHolder, List items, LazyListState brushState, CoroutineScope theme, boolean showIcon) {
        this.titleInfo = titleInfo;
        this.seed = seed;
        this.background = background;
        this.header = header;
        this.footer = footer;
        this.layoutHolder = layoutHolder;
        this.items = items;
        this.brushState = brushState;
        this.theme = theme;
        this.showIcon = showIcon;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer c = (Composer) o;
        Integer i = (Integer) o1;
        // Unboxing here throws NullPointerException on null flags before anything is composed.
        i.intValue();
        // y is false only when the two low bits are exactly 2; example: flags 6 give false, flags
        // 3 give true.
        boolean y = (i & 3) != 2;
        Composer composer = (Composer) c;
        if (composer.shouldExecute(i & 1, y)) {
            TitleInfo info = this.titleInfo;
            long seed = this.seed;
            FillStyle background = this.background;
            Header header = this.header;
            Footer footer = this.footer;
            Function0 layoutHolder = this.layoutHolder;
            List items = this.items;
            LazyListState brushState = this.brushState;
            CoroutineScope theme = this.theme;
            boolean showIcon = this.showIcon;

            // Each remembered lambda has its own fixed key; header feeds both the header content
            // and the footer content.
            KeyedComposable shapeDescriptor = ComposableLambdas.remember(-361626731, new TaggedFunction(header, (byte) 3), composer);
            KeyedComposable footerContent = ComposableLambdas.remember(-1230191604, new FooterFunction(footer, header, (byte) 0), composer);
            // layoutHolder, items, brushState, theme and showIcon reach the card only through this
            // lambda.
            KeyedComposable itemsContent = ComposableLambdas.remember(-622954047, new ItemsFunction((byte) 1, layoutHolder, items, brushState, theme, showIcon), composer);

            // Only title is read from titleInfo.
            TitledCard.render(info.title, null, seed, 0L, null, 0L, null, 0L,
                    shapeDescriptor, footerContent, background, false, 0.0f, 0.0f, 0.0f,
                    itemsContent, composer, 905969664, 196608, 30970);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
