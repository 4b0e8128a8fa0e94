/*
 * Holds every argument of one DropletEffects.DropletSurface call so that the call can be run again
 * with a fresh composer. invoke replays the stored arguments unchanged, except the change bits,
 * which get bit 1 set and go through updateChangedFlags first. The defaults mask is passed as
 * stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DropletSurfaceRestart implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean drawOnTop;
    public final long fillColor;
    public final float height;
    public final float width;
    public final Function2 content;
    /**
     * The change bits of the call being replayed, as they were when it was first made.
     */
    public final int changed;
    public final short defaults;

   public DropletSurfaceRestart(Function0 onClick, Modifier modifier, boolean enabled, boolean drawOnTop, long fillColor, float height, float width, Function2 content, int changed, int defaults) {
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.drawOnTop = drawOnTop;
      this.fillColor = fillColor;
      this.height = height;
      this.width = width;
      this.content = content;
      this.changed = changed;
      // Keeps only the low 16 bits. For example, 0x10001 is stored as 1.
      this.defaults = (short) defaults;
   }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The incoming flags take no part in the call; only the stored ones are passed on.
        Integer changedArg = (Integer) o1;
        // Throws NullPointerException on a null Integer. Its value is not otherwise used.
        changedArg.getClass();
        // OR-ing in 1 sets bit 1 on every replay, whatever the stored bits were.
        DropletEffects.DropletSurface(this.onClick, this.modifier, this.enabled, this.drawOnTop, this.fillColor, this.height, this.width, this.content,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);

        return Unit.INSTANCE;
    }
}
