package unnamed;

/**
 * WCAG contrast levels with the minimum contrast ratio each of them requires.
 */
public enum WcagContrastLevel {
   WCAG_AA_NORMAL_TEXT(4.5),
   WCAG_AA_LARGE_TEXT(3.0),
   WCAG_AAA_NORMAL_TEXT(7.0),
   /**
    * AA normal text and AAA large text share the same ratio, 4.5.
    */
   WCAG_AAA_LARGE_TEXT(4.5);
   public final double value;

   WcagContrastLevel(double value) {
      this.value = value;
   }
}
