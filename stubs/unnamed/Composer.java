// Adapter: the tree's composer (Composer, GroupComposer, ComposeContext, SlotComposer, h61, e80 ...), handed on to androidx.compose.runtime.Composer.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;

public final class Composer {
    // One wrapper per real composer, so a composition sees one tree composer throughout. The wrapper is held
    // weakly too: it refers to its key, and a strong value would keep every finished composition alive.
    private static final Map<androidx.compose.runtime.Composer, WeakReference<Composer>> WRAPPED = new WeakHashMap<>();

    public final androidx.compose.runtime.Composer real;
    // Read by the tree as fields; kept in step with the real composer after every group call.
    public boolean inserting;
    public long compoundKeyHash;

    private Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    public static Composer of(androidx.compose.runtime.Composer real) {
        if (real == null) return null;
        synchronized (WRAPPED) {
            WeakReference<Composer> ref = WRAPPED.get(real);
            Composer c = ref == null ? null : ref.get();
            if (c == null) {
                c = new Composer(real);
                WRAPPED.put(real, new WeakReference<>(c));
            } else {
                c.sync();
            }
            return c;
        }
    }

    private void sync() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompositeKeyHashCode();
    }

    // Restart groups.
    public Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        sync();
        return this;
    }

    public ScopeUpdate endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new ScopeUpdate(scope);
    }

    // The tree passes (flags & 1, changed): the other order from the real shouldExecute.
    public boolean shouldExecute(int forced, boolean changed) {
        return real.shouldExecute(changed, forced);
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }

    // Change tracking.
    public boolean changed(Object value) { return real.changed(value); }
    public boolean changed(int value) { return real.changed(value); }
    public boolean changed(long value) { return real.changed(value); }
    public boolean changed(float value) { return real.changed(value); }
    public boolean changed(boolean value) { return real.changed(value); }
    public boolean changedInstance(Object value) { return real.changedInstance(value); }

    // Remembered values; the empty marker is Composer.Companion.getEmpty().
    public Object rememberedValue() { return real.rememberedValue(); }
    public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }

    // Replace and movable groups; end(true) closes a node, end(false) a replace group.
    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public void end(boolean node) {
        if (node) real.endNode(); else real.endReplaceGroup();
        sync();
    }

    public void startMovableGroup(int key, Object dataKey) {
        real.startMovableGroup(key, dataKey);
        sync();
    }

    // Defaults groups.
    public void startDefaults() {
        real.startDefaults();
        sync();
    }

    public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }

    public void endDefaults() {
        real.endDefaults();
        sync();
    }

    // Nodes: the tree's start* calls are Layout emits, so reusable nodes.
    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    public <T> void createNode(Function0<? extends T> factory) {
        real.createNode(factory);
        sync();
    }

    public void useNode() {
        real.useNode();
        sync();
    }

    // Composition locals.
    public <T> T consume(CompositionLocal<T> local) { return real.consume(local); }
    public CompositionLocalMap currentLocals() { return real.getCurrentCompositionLocalMap(); }

    // The callers' other spellings of the members above.
    public boolean shouldCompose(int forced, boolean changed) { return shouldExecute(forced, changed); }
    public boolean shouldRecompose(int forced, boolean changed) { return shouldExecute(forced, changed); }
    public void skipRemaining() { skipToGroupEnd(); }
    public void skipGroup() { skipToGroupEnd(); }
    public boolean hasChanged(Object value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    public Object nextSlot() { return rememberedValue(); }
    public void storeSlot(Object value) { updateRememberedValue(value); }
    public void updateRemembered(Object value) { updateRememberedValue(value); }
    public void startGroup(int key) { startReplaceGroup(key); }
    public void startReplaceableGroup(int key) { startReplaceGroup(key); }
    public void endGroup(boolean node) { end(node); }
    public void endNode(boolean node) { end(node); }
    public void startNode() { startReusableNode(); }
    public void reuseNode() { useNode(); }
    public void startKeyGroup(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public <T> T get(CompositionLocal<T> local) { return consume(local); }
    public <T> T readLocal(CompositionLocal<T> local) { return consume(local); }
    public CompositionLocalMap currentCompositionLocalMap() { return currentLocals(); }
}
