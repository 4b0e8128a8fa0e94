/*
 * Provides a composition-local TextStyle and two composables that use it. StyledContainer merges
 * the given style over the current local value and provides the result to its content. StyledLabel
 * resolves defaults for its colour, units, family, overflow, line limits and style, taking the
 * local style when style is defaulted. It then picks a text colour, merges it into the style and
 * draws the text with BasicText. Both register a restart block with their arguments so that the
 * composer can call them again later.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ContentColorKt;
import kotlin.jvm.functions.Function2;

public abstract class StyleDefaults {
   /**
    * This is the ambient TextStyle. StyledContainer provides into it, and StyledLabel reads it
    * when the style bit 0x20000 of defaults is set.
    */
   public static final ModeNodeFactory localStyle;

   static {
      DefaultValueFactory defaultStyle = new DefaultValueFactory((byte) 3);
      localStyle = new ModeNodeFactory(defaultStyle, (byte) 0);
   }

   public static final void StyledContainer(TextStyle style, Function2 content, Composer composer, int changed) {
      Composer h = (Composer) composer;
      h.startRestartGroup(15327438);
      // Style contributes 4 when changed or 2 otherwise, and content contributes 32 or 16. For
      // example, a new style with the same content and changed = 0 gives 4 | 16 = 20.
      int dirty = (h.changed(style) ? 4 : 2) | changed | (h.changedInstance(content) ? 32 : 16);
      // 0x13 is 19. A skip is possible only when dirty & 19 equals 18, meaning bit 0 is clear and
      // both arguments are reported unchanged (2 | 16).
      if (h.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ModeNodeFactory local = localStyle;
         ComposeFunctions.provideLocal(local.provides(((TextStyle) h.consume(local)).merge(style)), content, h, dirty & 0x70 | 8);
      } else {
         h.skipToGroupEnd();
      }

      // endRestartGroup can return null, and then no restart block is stored. The block keeps the
      // incoming changed value rather than dirty.
      ScopeUpdate endRestartGroup = h.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.block = new StyledContainerRestart(style, content, changed, (byte) 27);
      }
   }

   public static final void StyledLabel(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      Composer h = (Composer) composer;
      h.startRestartGroup(1809465675);
      int dirty = changed | (h.changed(text) ? 4 : 2);
      int dirtyWithModifier = dirty | 0x30;
      int colorDefault = defaults & 4;
      int dirtyColor;
      if (colorDefault != 0) {
         // For a defaulted colour, 0x1b0 sets the modifier bits 0x30 and both colour bits 0x180
         // (256 | 128) without asking the composer.
         dirtyColor = dirty | 0x1b0;
      } else {
         dirtyColor = (h.changed(color) ? 256 : 128) | dirtyWithModifier;
      }

      int dirtyWithColor = dirtyColor | 0xc00;
      int fontSizeDefault = defaults & 0x10;
      int dirtyFontSize;
      if (fontSizeDefault != 0) {
         // 0x6c00 is 0x4000 | 0x2000 | 0xc00. A defaulted font size sets both of its bits plus the
         // 0xc00 slot, again without a composer check.
         dirtyFontSize = dirtyColor | 0x6c00;
      } else {
         dirtyFontSize = (h.changed(fontSize) ? 16384 : 8192) | dirtyWithColor;
      }

      int dirtyWithSpacing = 0x6db0000 | dirtyFontSize;
      int fontFamilyDefault = defaults & 0x200;
      int dirtyAll;
      FontFamily family;
      if (fontFamilyDefault != 0) {
         dirtyAll = dirtyFontSize | 0x36db0000;
         family = fontFamily;
      } else {
         family = fontFamily;
         dirtyAll = dirtyWithSpacing | (h.changed(fontFamily) ? 536870912 : 268435456);
      }

      int dirty1 = changed1 | 0x36;
      int overflowDefault = defaults & 0x1000;
      if (overflowDefault != 0) {
         dirty1 = changed1 | 0x1b6;
      } else if ((changed1 & 0x180) == 0) {
         dirty1 |= h.changed(overflow) ? 256 : 128;
      }

      int dirty1WithWrap = dirty1 | 0xc00;
      int maxLinesDefault = defaults & 0x4000;
      if (maxLinesDefault != 0) {
         dirty1WithWrap = dirty1 | 0x6c00;
      } else if ((changed1 & 0x6000) == 0) {
         dirty1WithWrap |= h.changed(maxLines) ? 16384 : 8192;
      }

      int dirty1All = dirty1WithWrap | 0x1b0000 | ((defaults & 0x20000) == 0 && h.changed(style) ? 8388608 : 4194304);
      boolean wrap = true;
      TextStyle resolvedStyle;
      Modifier resolvedModifier;
      // The masks 0x12492493 and 0x492493 keep bit 0 and one check bit pattern per slot. The
      // expected values 306783378 (0x12492492) and 4793490 (0x492492) hold only when every checked
      // slot reports unchanged. A single changed slot makes the second argument true.
      if (h.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x492493) != 4793490)) {
         h.startDefaults();
         // When bit 0 of changed is set and h.getDefaultsInvalid() is false, the passed values are used without
         // applying defaults.
         if ((changed & 1) != 0 && !h.getDefaultsInvalid()) {
            h.skipToGroupEnd();
            if ((defaults & 0x20000) != 0) {
               // 0xfe3fffff clears bits 0x01c00000, which include both style bits set at the
               // dirty1All computation (8388608 and 4194304).
               dirty1All &= 0xfe3fffff;
            }

            resolvedModifier = modifier;
            wrap = softWrap;
            resolvedStyle = style;
         } else {
            if (colorDefault != 0) {
               color = ColorUtil.rgba(0.0F, 0.0F, 0.0F, 0.0F, ColorUtil.UNSPECIFIED_SPACE);
            }

            if (fontSizeDefault != 0) {
               // Packing unit type 0 with a NaN value gives an unspecified text unit.
               fontSize = TextUnitKt.pack(0L, Float.NaN);
            }

            // Letter spacing and line height are reset to unspecified whenever defaults are
            // applied; unlike the other arguments, they are not tested against a defaults bit.
            letterSpacing = TextUnitKt.pack(0L, Float.NaN);
            if (fontFamilyDefault != 0) {
               family = null;
            } else {
               family = fontFamily;
            }

            lineHeight = TextUnitKt.pack(0L, Float.NaN);
            if (overflowDefault != 0) {
               // The overflow default is 1 and the maxLines default is Integer.MAX_VALUE, so the
               // line count is effectively unbounded.
               overflow = 1;
            }

            if (maxLinesDefault != 0) {
               maxLines = Integer.MAX_VALUE;
            }

            int styleDefault = defaults & 0x20000;
            resolvedModifier = Modifier.Companion;
            if (styleDefault != 0) {
               resolvedStyle = (TextStyle) h.consume(localStyle);
               dirty1All &= 0xfe3fffff;
               // minLines becomes 1 on both sides of the style test whenever defaults are applied.
               minLines = 1;
            } else {
               minLines = 1;
               resolvedStyle = style;
            }
         }

         h.endDefaults();
         h.startReplaceGroup(-565217490);
         long textColor;
         // 16 marks an unspecified colour; fall back to the style, then to the ambient content colour
         if (color != 16L) {
            textColor = color;
         } else {
            h.startReplaceGroup(-565216717);
            textColor = TextStyles.color(resolvedStyle);
            // If the style also leaves the colour unspecified, the local content colour is read
            // and unboxed to a packed long.
            if (textColor == 16L) {
               textColor = ColorValue.unbox(h.consume(ContentColorKt.getLocalContentColor()));
            }

            h.end(false);
         }

         h.end(false);
         TextStyle mergedStyle = TextStyles.merge(resolvedStyle, textColor, fontSize, null, null, letterSpacing, family, 0, lineHeight, 16609104);
         // Shifting by 6 moves the overflow bits 256 and 128 of dirty1All into 0xe000, and the
         // maxLines bits 16384 and 8192 into 0x380000. dirtyAll & 0x7e keeps the bits for text and
         // modifier.
         int shifted = dirty1All << 6;
         TextKt.BasicText(text, resolvedModifier, mergedStyle, null, overflow, wrap, maxLines, minLines, h,
               dirtyAll & 0x7e | 0xc00 | 0xe000 & shifted | 0x30000 | shifted & 0x380000 | 0x30c00000, 256);
      } else {
         // On skip, the restart block captures the arguments exactly as passed.
         h.skipToGroupEnd();
         resolvedModifier = modifier;
         resolvedStyle = style;
         family = fontFamily;
         wrap = softWrap;
      }

      ScopeUpdate endRestartGroup = h.endRestartGroup();
      if (endRestartGroup != null) {
         // After execution, the block captures the resolved modifier, style, family and softWrap,
         // but the original changed words and defaults mask.
         endRestartGroup.block = new StyledLabelRestart(text, resolvedModifier, color, fontSize, letterSpacing, family, lineHeight, overflow, wrap, maxLines, minLines, resolvedStyle, changed, changed1, defaults);
      }
   }
}
