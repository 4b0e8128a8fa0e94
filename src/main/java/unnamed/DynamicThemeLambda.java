/*
 * Stores every argument of one DynamicMaterialTheme call together with Compose's change and
 * default masks, and replays that call when invoked with a composer. The constructor only copies
 * its twenty arguments into final fields; invoke forwards them in the same positions after
 * unwrapping the content function and the composer. Some field names differ from their types:
 * typography holds a ColorSpec.SpecVersion, motion holds a DynamicScheme.Platform and modifier
 * holds an AnimationSpec.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.dynamiccolor.ColorSpec;
import com.materialkolor.PaletteStyle;
import androidx.compose.ui.graphics.Color;
import androidx.compose.material3.Typography;
import androidx.compose.material3.Shapes;
import androidx.compose.animation.core.AnimationSpec;
import com.materialkolor.DynamicMaterialThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DynamicThemeLambda implements Function2 {
   public final long seedColor;
   public final boolean isDark;
   public final boolean isAmoled;
   public final Color primaryColor;
   public final Color secondaryColor;
   public final Color tertiaryColor;
   public final Color errorColor;
   public final Color neutralColor;
   public final PaletteStyle style;
   public final double contrastLevel;
   public final ColorSpec.SpecVersion typography;
   public final DynamicScheme.Platform motion;
   public final Shapes shapes;
   public final Typography fonts;
   public final boolean animated;
   public final AnimationSpec modifier;
   public final Function2 content;
   /**
    * Change masks recorded from the original call; they are normalized again in invoke, while
    * defaultFlags is passed through unchanged.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   public DynamicThemeLambda(
      final long seedColor,
      final boolean isDark,
      final boolean isAmoled,
      final Color primaryColor,
      final Color secondaryColor,
      final Color tertiaryColor,
      final Color errorColor,
      final Color neutralColor,
      final PaletteStyle style,
      final double contrastLevel,
      final ColorSpec.SpecVersion typography,
      final DynamicScheme.Platform motion,
      final Shapes shapes,
      final Typography fonts,
      final boolean animated,
      final AnimationSpec modifier,
      final Function2 content,
      final int changedFlags,
      final int changedFlags1,
      final int defaultFlags
   ) {
      this.seedColor = seedColor;
      this.isDark = isDark;
      this.isAmoled = isAmoled;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.tertiaryColor = tertiaryColor;
      this.errorColor = errorColor;
      this.neutralColor = neutralColor;
      this.style = style;
      this.contrastLevel = contrastLevel;
      this.typography = typography;
      this.motion = motion;
      this.shapes = shapes;
      this.fonts = fonts;
      this.animated = animated;
      this.modifier = modifier;
      this.content = content;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      Composer composerScope = (Composer) composer;
      // ORing 1 sets the lowest bit of the first mask before updateChangedFlags normalizes it; the
      // second mask goes through the same helper without that bit.
      int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      // The call is positional and several neighbouring parameters share a type, such as the five
      // Color values in a row, so a reordered argument would still compile; the order must match
      // the library function's parameter list.
      DynamicMaterialThemeKt.DynamicMaterialTheme_0OstJqQ(
            this.seedColor,
            this.isDark,
            this.isAmoled,
            this.primaryColor,
            this.secondaryColor,
            this.tertiaryColor,
            this.errorColor,
            this.neutralColor,
            this.style,
            this.contrastLevel,
            this.typography,
            this.motion,
            this.shapes,
            this.fonts,
            this.animated,
            this.modifier,
            (Function2) KeyedComposable.toReal(this.content),
            composerScope.real,
            dirty,
            dirty1,
            this.defaultFlags
         );
      // Unit is returned because Function2 must yield an object.
      return Unit.INSTANCE;
   }
}
