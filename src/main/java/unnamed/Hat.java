package unnamed;

/**
 * The costume of a theme preset (ThemePresets): every character wears it while the preset shows,
 * and its ordinal picks the preset's scripted scene (CharacterAnimator.startMove).
 */
public enum Hat {
    NonLa,
    TopHat,
    Hachimaki,
    Gat,
    Ushanka,
    Beret,
    Hacker,
    Radio,
    Cat
}
