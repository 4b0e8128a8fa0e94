package unnamed;

// The app's helpers grab-bag (string and hash steps of the compiled data classes); others append members.
public final class PreferenceStore {
    private PreferenceStore() {
    }

    // The number between a prefix and a suffix, e.g. (0, "/data/media/", "/Android") gives "/data/media/0/Android".
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // Data-class hashCode steps: (hash + field's hash) * multiplier, one per field type.
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    public static int mixString(int hash, String value, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int mixHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int mixFloatHash(int hash, int multiplier, float value) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashObject(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }

    // The last two parts of a compiled toString: a short value and the closing text.
    public static String finish(StringBuilder builder, short value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    // One boolean into the settings file.
    public static void setBoolean(PrefsProvider prefs, String key, boolean value) {
        prefs.preferences().edit().putBoolean(key, value).apply();
    }
}
