// Adapter: the WindowInsets.ime read for the tree's plain Kotlin composables (WindowInsetsAccess.current(c).ime), handed on to androidx.compose.foundation.layout.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

public final class WindowInsetsAccess {
    public final WindowInsets ime;

    private WindowInsetsAccess(WindowInsets ime) {
        this.ime = ime;
    }

    public static WindowInsetsAccess current(Composer composer) {
        return new WindowInsetsAccess(WindowInsets_androidKt.getIme(WindowInsets.Companion, composer.real, 6));
    }
}
