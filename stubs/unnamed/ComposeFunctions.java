// Adapter: CompositionLocalProvider under the tree's spellings (ComposeFunctions.provideLocal, DrawUtil.withLocal), handed on to androidx.compose.runtime.CompositionLocalKt.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    // CompositionLocalProvider(value, content): real Compose runs the content, so it gets the real lambda.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provideLocal(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (kotlin.jvm.functions.Function2) KeyedComposable.toReal(content), composer.real, changed);
    }
}
