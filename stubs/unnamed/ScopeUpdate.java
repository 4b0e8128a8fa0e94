// Adapter: the restart scope endRestartGroup hands back (ScopeUpdate, f23, ComposerEngine's scope), over androidx.compose.runtime.ScopeUpdateScope.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdate {
    // Written by the callers after endRestartGroup; the real scope runs it on recomposition with the wrapped composer.
    public Function2<? super Composer, ? super Integer, ?> block;

    ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            Function2<? super Composer, ? super Integer, ?> b = block;
            if (b != null) b.invoke(Composer.of(composer), changed);
            return Unit.INSTANCE;
        });
    }

    // SumoWallpaper.kt's spelling of block.
    public Function2<? super Composer, ? super Integer, ?> getUpdateBlock() { return block; }
    public void setUpdateBlock(Function2<? super Composer, ? super Integer, ?> block) { this.block = block; }
}
