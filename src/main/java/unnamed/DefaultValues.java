/*
 * Interface constant, implicitly public static final, fixed to SumoWallpaper.VARIANT_5.
 */
package unnamed;

public interface DefaultValues {
    SumoWallpaper defaults = SumoWallpaper.VARIANT_5;
}
