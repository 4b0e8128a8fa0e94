/*
 * Runs a captured composable body as a two-argument function that takes a Composer and an Integer
 * of changed flags. It publishes the captured value through ContentWrapperKeys.LOCAL and runs the
 * captured content inside a remembered ContentLambda. The mode byte fixed at construction only
 * picks the ContentLambda variant and the remember key, and any mode other than 0 takes the
 * default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentWrapper implements Function2 {
    public final byte mode;
    public final Function0 value;
    public final KeyedComposable content;

    public ContentWrapper(Function0 value, KeyedComposable content, byte mode) {
        this.mode = mode;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        KeyedComposable content = this.content;
        Function0 value = this.value;
        Composer composer = (Composer) a1;
        int changed = ((Integer) a2).intValue();
        switch (mode) {
            case 0: {
                // shouldCompose is false only when the low two bits of changed are exactly 2:
                // changed 6 (binary 110) gives false, while 0, 1 or 3 give true. That flag and the
                // low bit are handed to shouldExecute, and when it declines, the group is skipped
                // with skipToGroupEnd.
                boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                int changedBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldCompose)) {
                    ComposeFunctions.provideLocal(ContentWrapperKeys.LOCAL.provides(value), ComposableLambdas.remember(-1017117158, new ContentLambda(content, (byte) 7), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
                int changedBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldCompose)) {
                    // Same flow as mode 0, but with its own remember key and ContentLambda variant
                    // 15 instead of 7.
                    ComposeFunctions.provideLocal(ContentWrapperKeys.LOCAL.provides(value), ComposableLambdas.remember(-1628271616, new ContentLambda(content, (byte) 15), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
