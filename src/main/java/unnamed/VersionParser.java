package unnamed;

// Reads release versions; ORDER compares them.
public final class VersionParser {
    public static final VersionComparator ORDER = new VersionComparator(null, (byte) 1);

    private VersionParser() {
    }

    // "3.1.0" or "v3.1.0"; null for anything that is not dot-separated numbers.
    public static Version parse(String text) {
        String s = text.trim();
        if (s.startsWith("v") || s.startsWith("V")) s = s.substring(1);
        if (!s.matches("\\d+(\\.\\d+)*")) return null;
        String[] fields = s.split("\\.");
        int[] parts = new int[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) parts[i] = Integer.parseInt(fields[i]);
        } catch (NumberFormatException e) {
            // more digits than an int holds
            return null;
        }
        return new Version(parts);
    }
}
