package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentInvoker implements Function2 {
    public final Function0 state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final long timeout;
    public final float alpha;
    public final float elevation;
    public final Function2 content;
    public final int flags;
    public final short mask;

   public ContentInvoker(Function0 state, Modifier modifier, boolean enabled, boolean readOnly, long timeout, float alpha, float elevation, Function2 content, int flags, int mask) {
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.timeout = timeout;
      this.alpha = alpha;
      this.elevation = elevation;
      this.content = content;
      this.flags = flags;
      // Keeps only the low 16 bits. For example, 0x10001 is stored as 1.
      this.mask = (short) mask;
   }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer c = (Composer) o;
        Integer a = (Integer) o1;
        // Throws NullPointerException on a null Integer. Its value is not otherwise used.
        a.getClass();
        DropletEffects.DropletSurface(this.state, this.modifier, this.enabled, this.readOnly, this.timeout, this.alpha, this.elevation, this.content,
                c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);

        return Unit.INSTANCE;
    }
}
