// Stand-in: GaussianBlur's cache of generated blur shader sources, one per tap count (4 to 24), plain and masked.
package unnamed;

public final class ShaderCache {
    public static final String[] entries = new String[0];
    public static final String[] maskedSources = new String[25];
    public static final String[] plainSources = new String[25];

    private ShaderCache() {
    }
}
