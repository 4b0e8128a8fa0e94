/*
 * Captures a settings row's seventeen arguments once, so the row can be recomposed just by calling
 * this object. The fields are final, so every call renders the same row with whichever composer is
 * supplied.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Holds every argument for one settings row and replays them into TextSupport.settingRow each time it
 * is invoked with a composer.
 */
public final class SettingsRowContent implements Function2 {
    public final String label;
    public final long labelColor;
    public final String value;
    public final long valueColor;
    public final long fillColor;
    public final long borderColor;
    public final long iconColor;
    public final boolean enabled;
    /**
     * slide and motion are passed on as they are; this class never reads or animates them.
     */
    public final Animatable slide;
    public final MotionSpec motion;
    public final Function0 onClick;
    public final boolean selected;
    public final Modifier modifier;
    public final Function2 leading;
    public final float weight;
    public final Function2 trailing;
    public final Shape rowShape;

    public SettingsRowContent(String label, long labelColor, String value, long valueColor, long fillColor, long borderColor, long iconColor, boolean enabled, Animatable slide, MotionSpec motion, Function0 onClick, boolean selected, Modifier modifier, Function2 leading, float weight, Function2 trailing, Shape rowShape, int i) {
        this.label = label;
        this.labelColor = labelColor;
        this.value = value;
        this.valueColor = valueColor;
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.iconColor = iconColor;
        this.enabled = enabled;
        this.slide = slide;
        this.motion = motion;
        this.onClick = onClick;
        this.selected = selected;
        this.modifier = modifier;
        this.leading = leading;
        this.weight = weight;
        this.trailing = trailing;
        this.rowShape = rowShape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a fixed constant rather than from changedArg, so every call passes
        // TextSupport.settingRow the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(939524097);
        // The argument order here must match settingRow's parameter order, which the fields mirror
        // one for one.
        TextSupport.settingRow(this.label, this.labelColor, this.value, this.valueColor, this.fillColor, this.borderColor, this.iconColor, this.enabled, this.slide, this.motion, this.onClick, this.selected, this.modifier, this.leading, this.weight, this.trailing, this.rowShape, composer, flags);
        return Unit.INSTANCE;
    }
}
