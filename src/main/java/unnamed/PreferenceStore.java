package unnamed;

// The app's helpers grab-bag (string and hash steps of the compiled data classes); others append members.
public final class PreferenceStore {
    private PreferenceStore() {
    }

    // The number between a prefix and a suffix, e.g. (0, "/data/media/", "/Android") gives "/data/media/0/Android".
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
