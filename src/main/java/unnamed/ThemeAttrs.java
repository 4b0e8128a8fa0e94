/*
 * Abstract holder of public static int arrays of attribute ids, grouped under widget-style names.
 * Each array's order is part of its contents.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] cardAttrs = new int[]{16843173, 16843551, 16844359, 2130837506, 2130837532};
    public static final int[] buttonAttrs = new int[]{2130837519, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524, 2130837525, 2130837526};
    public static final int[] toolbarAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837518, 2130837527, 2130837528, 2130837529, 2130837662};
    /**
     * Every value here also appears in another array: 2130837525 and 2130837526 in buttonAttrs,
     * and 2130837528 in toolbarAttrs.
     */
    public static final int[] chipAttrs = new int[]{2130837525, 2130837526, 2130837528};
    public static final int[] switchAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * 16843173 also opens cardAttrs.
     */
    public static final int[] rippleAttrs = new int[]{16843173, 16844052};
}
