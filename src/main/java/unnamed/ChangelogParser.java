package unnamed;

import java.util.List;

// The bundled changelog's format (assets/changelog/CHANGELOG.md): an entry opens with a line like
// "## [3.1.0] - 2025-01-20" (group 1 the version, group 2 the date, which may be left out) and runs to the next "## ".
public final class ChangelogParser {
    public static final HeaderPattern VERSION_HEADER = new HeaderPattern("##\\s+\\[?v?(\\d+(?:\\.\\d+)*)\\]?(?:\\s+[-\u2013]\\s+(.*?))?\\s*");

    private ChangelogParser() {
    }

    // Closes the open entry (if any) with the lines gathered for it and starts a new set of lines.
    public static void flush(StringHolder header, List<String> lines, List<ChangelogEntry> out, StringHolder date) {
        if (header.value != null) {
            out.add(new ChangelogEntry(header.value, date.value, String.join("\n", lines).trim()));
        }
        lines.clear();
    }
}
