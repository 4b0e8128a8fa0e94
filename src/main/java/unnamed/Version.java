/*
 * Holds a release version's numeric parts and orders versions part by part.
 */
package unnamed;

// A release version as numbers ("3.1.0" = 3, 1, 0); a missing part counts as 0, so 3.1 = 3.1.0.
public final class Version implements Comparable<Version> {
    public final int[] parts;

    public Version(int[] parts) {
        this.parts = parts;
    }

    @Override
    public int compareTo(Version other) {
        // Runs to the longer length: comparing 3.1 with 3.1.2 ends with 0 against 2, so 3.1 is
        // older.
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) return Integer.compare(a, b);
        }
        return 0;
    }
}
