package unnamed;

// One release in the bundled changelog: its version, its date ("" when the header gives none) and its notes.
public final class ChangelogEntry {
    public final String version;
    public final String date;
    public final String text;

    public ChangelogEntry(String version, String date, String text) {
        this.version = version;
        this.date = date;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChangelogEntry)) return false;
        ChangelogEntry entry = (ChangelogEntry) other;
        return version.equals(entry.version) && date.equals(entry.date) && text.equals(entry.text);
    }

    @Override
    public int hashCode() {
        return (version.hashCode() * 31 + date.hashCode()) * 31 + text.hashCode();
    }
}
