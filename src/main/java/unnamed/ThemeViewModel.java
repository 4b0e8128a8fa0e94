package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The Modules screen's view model; here the update waiting for the user's confirmation. */
public final class ThemeViewModel extends ViewModel {
    // (UpdateRequest module, UpdateInfo update) in a FloatPair while the confirmation shows, else null.
    public final MutableStateFlow confirmRequest = StateFlowKt.MutableStateFlow(null);
}
