// Adapter: the slot table's empty marker (EmptyMarker.EMPTY, ComposerKeys.empty, ...), the real Composer.Companion.getEmpty().
package unnamed;

public final class EmptyMarker {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private EmptyMarker() {
    }
}
