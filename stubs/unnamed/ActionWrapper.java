// The merged DisposableEffect results (onDispose blocks) of the inlined library pieces: kind 3 disposes the text
// context menu toolbar the effect started (ViewActionHandler's default kind).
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
        ((wa) owner).dispose();
    }
}
