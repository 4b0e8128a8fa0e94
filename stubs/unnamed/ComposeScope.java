// Adapter: the tree's LazyListScope.item calls (ComposeScope.addItem; ContentHost.addItem and ComposeScope.setContent are mended to it), handed on to androidx.compose.foundation.lazy.LazyListScope.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class ComposeScope {
    private ComposeScope() {
    }

    // mask marks the defaulted key (1) and contentType (2) as the compiled call passed them; both
    // default to null.
    public static void addItem(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }
}
