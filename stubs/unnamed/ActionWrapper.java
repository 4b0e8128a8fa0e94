// The merged DisposableEffect results (onDispose blocks) of the inlined library pieces: kind 3 disposes the text
// context menu toolbar the effect started (ViewActionHandler's default kind); kind 2 takes a Popup's view
// (PopupHost, ActionDispatcher3 kind 0) off the window.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ActionWrapper implements DisposableEffectResult {
    public final Object owner;
    public final byte kind;

    public ActionWrapper(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (kind == 2) ((PopupHost) owner).dispose(); // ActionDispatcher3 kind 0: the popup's view
        else ((TextToolbarProvider) owner).dispose();
    }
}
