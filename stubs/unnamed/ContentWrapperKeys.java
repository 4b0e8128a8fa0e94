// Stand-in: the composition local ContentWrapper provides its value under; the library it comes from is not in the
// tree and nothing in the tree reads it.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ContentWrapperKeys {
    public static final ProvidableCompositionLocal<Object> LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private ContentWrapperKeys() {
    }
}
