// Stand-in: the state holder that ViewModelNodeElement hands to its node (the library type is not in the tree): a
// state the element clears when a node moves to another holder.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class NodeModel {
    public final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
