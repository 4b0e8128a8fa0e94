package unnamed;

import cam.su.kernel.R;

import java.util.List;

public final class ProfileSection implements m51 {

    public final int selectedIndex;
    public final List items;
    public final h51 onSelect;
    public final List keys;

    public ProfileSection(int selectedIndex, List items, h51 onSelect, List keys) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onSelect = onSelect;
        this.keys = keys;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        k50 $this$CategoryCard = (k50) scopeArg;
        e80 $composer = (e80) composerArg;
        int $changed = ((Integer) changedArg).intValue();
        $this$CategoryCard.getClass();
        // Does the work unless the flags report no change (the 17 mask reads 16) and the composer
        // allows skipping; then V() skips.
        if (((h61) $composer).S($changed & 1, ($changed & 17) != 16)) {
            String stringResource = ht3.l(R.string.profile, (h61) $composer);
            int i = this.selectedIndex;
            // -1 means nothing selected; the list then shows the first item.
            int resolvedSelectedIndex = i == -1 ? 0 : i;
            x60 shape = n3.g;
            h51 layoutAction = this.onSelect;
            boolean invalid = ((h61) $composer).g(layoutAction);
            List list = this.keys;
            boolean changed = invalid | ((h61) $composer).i(list);
            Object rememberedValue = ((h61) $composer).N();
            // The callback is rebuilt only when onSelect or keys changed or nothing is stored yet,
            // so recompositions reuse one instance.
            if (changed || rememberedValue == d80.a) {
                rememberedValue = new d0(layoutAction, list, (byte) 6);
                ((h61) $composer).k0(rememberedValue);
            }
            kk0.b(stringResource, this.items, resolvedSelectedIndex, null, null, shape, false, null, (h51) rememberedValue, (h61) $composer, 196608, 216);
        } else {
            ((h61) $composer).V();
        }
        return zd4.a;
    }
}
