// Adapter: the Layout emit's node updates (ComposerSetters.set/reconcile and their spellings), the bodies of androidx.compose.runtime.Updater.set/reconcile.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Java cannot name Updater's mangled members, so these repeat their inline bodies on the real composer. */
public final class ComposerSetters {
    private ComposerSetters() {
    }

    // Updater.set: applies the setter when inserting or when the value differs from the remembered one.
    public static void set(Composer composer, NodeUpdaters setter, Object value) {
        androidx.compose.runtime.Composer c = composer.real;
        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    // Updater.reconcile: applies the value-less hook on every pass.
    public static void reconcile(Composer composer, NodeHook hook) {
        composer.real.apply(Unit.INSTANCE, (ComposeUiNode node, Unit unit) -> hook.invoke(node));
    }

    // Sets the key hash and applies the hook in one call (ComposeNodes.updateKeyHash).
    public static void updateKeyHash(int hash, Composer composer, NodeUpdaters setter, Composer composer2, NodeHook hook) {
        set(composer, setter, hash);
        reconcile(composer2, hook);
    }

    // The callers' other spellings of set and reconcile.
    public static void update(Composer composer, NodeUpdaters setter, Object value) { set(composer, setter, value); }
    public static void setProperty(Composer composer, NodeUpdaters setter, Object value) { set(composer, setter, value); }
    public static void applyKeyHash(Composer composer, NodeHook hook) { reconcile(composer, hook); }
    public static void updateHash(Composer composer, NodeHook hook) { reconcile(composer, hook); }
}
