package unnamed;

import com.materialkolor.DynamicMaterialThemeKt;

/**
 * Holds every argument of one DynamicMaterialTheme call so it can be replayed when invoked with a
 * composer.
 */
public final class DynamicThemeLambda implements ComposeBlock {
   public final long seedColor;
   public final boolean isDark;
   public final boolean isAmoled;
   public final Color primaryColor;
   public final Color secondaryColor;
   public final Color tertiaryColor;
   public final Color errorColor;
   public final Color neutralColor;
   public final ThemeStyle style;
   public final double contrastLevel;
   public final TypographySpec typography;
   public final MotionSpec motion;
   public final ShapeSet shapes;
   public final FontSpec fonts;
   public final boolean animated;
   public final ModifierSpec modifier;
   public final ComposeBlock content;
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
      final ThemeStyle style,
      final double contrastLevel,
      final TypographySpec typography,
      final MotionSpec motion,
      final ShapeSet shapes,
      final FontSpec fonts,
      final boolean animated,
      final ModifierSpec modifier,
      final ComposeBlock content,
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
      ComposerScope composerScope = (ComposerScope) composer;
      // Bit 0 is set on the first mask only; the second mask passes through unchanged. The
      // incoming changed argument is not read, and the stored masks are used instead.
      int dirty = FlagUtils.normalize(this.changedFlags | 1);
      int dirty1 = FlagUtils.normalize(this.changedFlags1);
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
            this.content,
            composerScope,
            dirty,
            dirty1,
            this.defaultFlags
         );
      // The themed call yields nothing, so the shared unit value is returned.
      return UnitValue.INSTANCE;
   }
}
