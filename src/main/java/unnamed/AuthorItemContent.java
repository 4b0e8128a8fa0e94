/*
 * Renders one card per lazy-list item. invoke receives the item scope, the item index, a Composer
 * and change flags, looks up the ModuleInfo at that index in items, and draws it with
 * Surfaces.card. The kind byte chooses between two card variants that share the same outer
 * modifier and 16-unit inner padding on all four sides. Both variants remember a ModuleAction
 * click handler keyed on navigator and the module. Both build the card body from a remembered
 * composable that holds the module and the two colors.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import cam.su.kernel.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

public final class AuthorItemContent implements Function4 {
    /**
     * Zero selects the AuthorHeader card with SurfaceStyle.Sink; any other value selects the
     * AuthorIcon card with a null style and a string-resource label.
     */
    public final byte kind;
    /**
     * Read by position with the index that invoke receives; each element is cast to ModuleInfo, so
     * an element of another type fails with ClassCastException.
     */
    public final List items;
    public final NavigationController navigator;
    public final long titleColor;
    public final long textColor;

    public AuthorItemContent(List items, NavigationController navigator, long titleColor, long textColor, byte kind) {
        super();
        this.kind = kind;
        this.items = items;
        this.navigator = navigator;
        this.titleColor = titleColor;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Unit unit = Unit.INSTANCE;
        Object empty = EmptyMarker.EMPTY;
        Modifier modifierCompanion = Modifier.Companion;
        List items = this.items;
        NavigationController theme = this.navigator;
        switch (kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) o;
                int index = ((Number) o1).intValue();
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                int dirty;
                // Bits under mask 6 carry the item scope's change state. When the caller left them
                // zero, the Composer is asked, and 4 (changed) or 2 (unchanged) is merged in.
                // Example: changed = 0 with an unchanged scope gives dirty = 2.
                if ((changed & 6) == 0) {
                    dirty = changed | (((Composer) composer).changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // Bits under mask 0x30 do the same for the index, using 32 for changed and 16 for
                // unchanged.
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // Masking with 0x93 keeps bits 0, 1, 4 and 7. The result equals 146 (2 + 16 + 128)
                // only when bits 1, 4 and 7 are set and bit 0 is clear, which the unchanged values
                // 2 and 16 produce, so shouldRun is false only in that case.
                boolean shouldRun = (dirty & 0x93) != 146;
                Composer h = (Composer) composer;
                // shouldExecute gets bit 0 of dirty together with shouldRun; when it declines,
                // skipToGroupEnd is called instead of drawing anything.
                if (h.shouldExecute(dirty & 1, shouldRun)) {
                    ModuleInfo module = (ModuleInfo) items.get(index);
                    // Opens a group that h.end(false) closes below; the two branches use different
                    // fixed keys.
                    h.startReplaceGroup(-1886630999);
                    Modifier cardModifier = ModifierFactory.padding(ModifierFactory.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 12.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    PaddingValues padding = ModifierFactory.paddingValues(16.0F, 16.0F, 16.0F, 16.0F);
                    // The non-short-circuit | makes changed run for both navigator and module,
                    // even when the first already reports a change.
                    boolean inputsChanged = h.changed(theme) | h.changed(module);
                    Object onClick = h.rememberedValue();
                    // A new ModuleAction is built when either input changed or the slot still
                    // holds EmptyMarker.EMPTY; otherwise the remembered handler is reused.
                    if (inputsChanged || onClick == empty) {
                        onClick = new ModuleAction(theme, module, (byte) 0);
                        h.updateRememberedValue(onClick);
                    }
                    Function0 action = (Function0) onClick;
                    // The body captures the module and both colors and is remembered under a fixed
                    // integer key.
                    KeyedComposable content = ComposableLambdas.remember(208421263, new AuthorHeader(module, titleColor, textColor), h);
                    Surfaces.card(cardModifier, 0.0F, padding, SurfaceStyle.Sink, true, action, content, h, 100884870, 138);
                    h.end(false);
                } else {
                    h.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) o;
                int index = ((Number) o1).intValue();
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((Composer) composer).changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                Composer h = (Composer) composer;
                if (h.shouldExecute(dirty & 1, shouldRun)) {
                    ModuleInfo module = (ModuleInfo) items.get(index);
                    h.startReplaceGroup(688929567);
                    // The label text comes from R.string.module_author and is handed to AuthorIcon
                    // with the module and both colors.
                    String authorLabel = StringResources.getString(R.string.module_author, h);
                    Modifier cardModifier = ModifierFactory.padding(ModifierFactory.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 12.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12.0F, 7);
                    PaddingValues padding = ModifierFactory.paddingValues(16.0F, 16.0F, 16.0F, 16.0F);
                    boolean inputsChanged = h.changed(theme) | h.changed(module);
                    Object onClick = h.rememberedValue();
                    if (inputsChanged || onClick == empty) {
                        // The same remember rule as in the header branch applies here, but the
                        // ModuleAction gets kind 1 instead of 0.
                        onClick = new ModuleAction(theme, module, (byte) 1);
                        h.updateRememberedValue(onClick);
                    }
                    Surfaces.card(cardModifier, 0.0F, padding, null, true, (Function0) onClick, ComposableLambdas.remember(1272763654, new AuthorIcon(module, authorLabel, titleColor, textColor), h), h,
                            100860294, 154);
                    h.end(false);
                } else {
                    h.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
