/*
 * Composable body of the profile category card. It renders a dropdown row titled with the profile
 * string that lists items at the selected index, and gives Dropdowns.row a remembered IndexToKey
 * callback built from onSelect and keys. The IndexToKey is rebuilt only when onSelect or keys
 * change or nothing is remembered yet, so other recompositions reuse the same callback. When
 * shouldExecute says no work is needed, skipToGroupEnd keeps the previous output.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import cam.su.kernel.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ProfileSection implements Function3 {

    /**
     * A value of -1 means nothing is selected; invoke then shows index 0.
     */
    public final int selectedIndex;
    public final List items;
    public final Function1 onSelect;
    public final List keys;

    public ProfileSection(int selectedIndex, List items, Function1 onSelect, List keys) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onSelect = onSelect;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope $this$CategoryCard = (ColumnScope) scopeArg;
        Composer $composer = (Composer) composerArg;
        int $changed = ((Integer) changedArg).intValue();
        $this$CategoryCard.getClass();
        if (((Composer) $composer).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            String stringResource = StringResources.getString(R.string.profile, (Composer) $composer);
            int i = this.selectedIndex;
            // Example: -1 becomes 0, so the first item is shown; 2 stays 2.
            int resolvedSelectedIndex = i == -1 ? 0 : i;
            KeyedComposable shape = ProfileIcons.template;
            Function1 layoutAction = this.onSelect;
            boolean invalid = ((Composer) $composer).changed(layoutAction);
            List list = this.keys;
            // The non-short-circuit | makes changedInstance run even when onSelect has already
            // changed, so the composer records both values on every pass.
            boolean changed = invalid | ((Composer) $composer).changedInstance(list);
            Object rememberedValue = ((Composer) $composer).rememberedValue();
            if (changed || rememberedValue == EmptyMarker.EMPTY) {
                rememberedValue = new IndexToKey(layoutAction, list, (byte) 6);
                ((Composer) $composer).updateRememberedValue(rememberedValue);
            }
            Dropdowns.row(stringResource, this.items, resolvedSelectedIndex, null, null, shape, false, null, (Function1) rememberedValue, (Composer) $composer, 196608, 216);
        } else {
            ((Composer) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
