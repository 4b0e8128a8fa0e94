// Stand-in: the focus side of Compose foundation's clickable node, which the library keeps private. SettingsAction
// tag 1 is its focus-change callback: gaining focus starts it; losing focus cancels the key presses in progress
// (TaskAction) and the pending press, then clears them.
package unnamed;

import androidx.collection.MutableLongObjectMap;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction.Press;
import kotlinx.coroutines.CoroutineScope;

public abstract class ClickableNode {
    // Key presses in progress, by key code.
    public final MutableLongObjectMap<Press> slots = new MutableLongObjectMap<>(6);

    // The interaction source the cancellations go to, if any.
    public MutableInteractionSource activeJob;

    public Press pendingTask;

    public abstract CoroutineScope scope();

    public abstract void startSession();

    public abstract void finishSession();
}
