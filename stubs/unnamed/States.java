// Adapter: rememberUpdatedState under the tree's spellings (States.rememberUpdated, StateFactory.rememberUpdated), handed on to androidx.compose.runtime.SnapshotStateKt.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class States {
    private States() {
    }

    // rememberUpdatedState keeps its value in a remembered mutableStateOf; the tree stores it where MutableStates go.
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> rememberUpdated(T value, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer.real, 0);
    }
}
