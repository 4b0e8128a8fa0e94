package unnamed;

public abstract class StyleDefaults {
   public static final jq0 localStyle;

   static {
      gx3 defaultStyle = new gx3((byte) 3);
      localStyle = new jq0(defaultStyle, (byte) 0);
   }

   /**
    * Runs content with localStyle bound to the current local style combined with style by e.
    */
   public static final void StyledContainer(t74 style, l51 content, e80 composer, int changed) {
      h61 h = (h61) composer;
      h.c0(15327438);
      // Change bits are 4 or 2 for style and 32 or 16 for content, ORed with changed.
      int dirty = (h.g(style) ? 4 : 2) | changed | (h.i(content) ? 32 : 16);
      if (h.S(dirty & 1, (dirty & 0x13) != 18)) {
         jq0 local = localStyle;
         zp4.a(local.a(((t74) h.k(local)).e(style)), content, h, dirty & 0x70 | 8);
      } else {
         h.V();
      }

      f23 endRestartGroup = h.u();
      if (endRestartGroup != null) {
         endRestartGroup.d = new nt1(style, content, changed, (byte) 27);
      }
   }

   /**
    * Bits in defaults mark arguments to default: 4 color, 0x10 fontSize, 0x200 fontFamily, 0x1000
    * overflow, 0x4000 maxLines, 0x20000 style.
    */
   public static final void StyledLabel(String text, s52 modifier, long color, long fontSize, long letterSpacing, x24 fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, t74 style, e80 composer, int changed, int changed1, int defaults) {
      h61 h = (h61) composer;
      h.c0(1809465675);
      int dirty = changed | (h.g(text) ? 4 : 2);
      int dirtyWithModifier = dirty | 0x30;
      int colorDefault = defaults & 4;
      int dirtyColor;
      if (colorDefault != 0) {
         dirtyColor = dirty | 0x1b0;
      } else {
         dirtyColor = (h.f(color) ? 256 : 128) | dirtyWithModifier;
      }

      int dirtyWithColor = dirtyColor | 0xc00;
      int fontSizeDefault = defaults & 0x10;
      int dirtyFontSize;
      if (fontSizeDefault != 0) {
         dirtyFontSize = dirtyColor | 0x6c00;
      } else {
         dirtyFontSize = (h.f(fontSize) ? 16384 : 8192) | dirtyWithColor;
      }

      int dirtyWithSpacing = 0x6db0000 | dirtyFontSize;
      int fontFamilyDefault = defaults & 0x200;
      int dirtyAll;
      x24 family;
      if (fontFamilyDefault != 0) {
         dirtyAll = dirtyFontSize | 0x36db0000;
         family = fontFamily;
      } else {
         family = fontFamily;
         dirtyAll = dirtyWithSpacing | (h.g(fontFamily) ? 536870912 : 268435456);
      }

      int dirty1 = changed1 | 0x36;
      int overflowDefault = defaults & 0x1000;
      if (overflowDefault != 0) {
         dirty1 = changed1 | 0x1b6;
      } else if ((changed1 & 0x180) == 0) {
         dirty1 |= h.e(overflow) ? 256 : 128;
      }

      int dirty1WithWrap = dirty1 | 0xc00;
      int maxLinesDefault = defaults & 0x4000;
      if (maxLinesDefault != 0) {
         dirty1WithWrap = dirty1 | 0x6c00;
      } else if ((changed1 & 0x6000) == 0) {
         dirty1WithWrap |= h.e(maxLines) ? 16384 : 8192;
      }

      int dirty1All = dirty1WithWrap | 0x1b0000 | ((defaults & 0x20000) == 0 && h.g(style) ? 8388608 : 4194304);
      boolean wrap = true;
      t74 resolvedStyle;
      s52 resolvedModifier;
      if (h.S(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x492493) != 4793490)) {
         h.X();
         // When bit 0 of changed is set and h.A() is false, the passed values are used without
         // applying defaults.
         if ((changed & 1) != 0 && !h.A()) {
            h.V();
            if ((defaults & 0x20000) != 0) {
               // 0xfe3fffff clears bits 22 to 24, the style bits, when style was defaulted.
               dirty1All &= 0xfe3fffff;
            }

            resolvedModifier = modifier;
            wrap = softWrap;
            resolvedStyle = style;
         } else {
            if (colorDefault != 0) {
               color = g32.g(0.0F, 0.0F, 0.0F, 0.0F, j40.u);
            }

            if (fontSizeDefault != 0) {
               fontSize = lt3.t(Float.NaN, 0L);
            }

            letterSpacing = lt3.t(Float.NaN, 0L);
            if (fontFamilyDefault != 0) {
               family = null;
            } else {
               family = fontFamily;
            }

            lineHeight = lt3.t(Float.NaN, 0L);
            if (overflowDefault != 0) {
               // Defaults used here: overflow 1, maxLines Integer.MAX_VALUE, and style read from
               // localStyle.
               overflow = 1;
            }

            if (maxLinesDefault != 0) {
               maxLines = Integer.MAX_VALUE;
            }

            int styleDefault = defaults & 0x20000;
            resolvedModifier = p52.j;
            if (styleDefault != 0) {
               resolvedStyle = (t74) h.k(localStyle);
               dirty1All &= 0xfe3fffff;
               minLines = 1;
            } else {
               minLines = 1;
               resolvedStyle = style;
            }
         }

         h.s();
         h.b0(-565217490);
         long textColor;
         // 16 marks an unspecified colour; fall back to the style, then to the ambient content colour
         if (color != 16L) {
            textColor = color;
         } else {
            h.b0(-565216717);
            textColor = resolvedStyle.c();
            if (textColor == 16L) {
               textColor = ((g30) h.k(ua0.a)).a;
            }

            h.r(false);
         }

         h.r(false);
         t74 mergedStyle = t74.f(resolvedStyle, textColor, fontSize, null, null, letterSpacing, family, 0, lineHeight, 16609104);
         int shifted = dirty1All << 6;
         n3.i(text, resolvedModifier, mergedStyle, null, overflow, wrap, maxLines, minLines, h,
               dirtyAll & 0x7e | 0xc00 | 0xe000 & shifted | 0x30000 | shifted & 0x380000 | 0x30c00000, 256);
      } else {
         h.V();
         resolvedModifier = modifier;
         resolvedStyle = style;
         family = fontFamily;
         wrap = softWrap;
      }

      f23 endRestartGroup = h.u();
      if (endRestartGroup != null) {
         // Records the resolved modifier, style, family and wrap together with the original change
         // and default bits.
         endRestartGroup.d = new v64(text, resolvedModifier, color, fontSize, letterSpacing, family, lineHeight, overflow, wrap, maxLines, minLines, resolvedStyle, changed, changed1, defaults);
      }
   }
}
