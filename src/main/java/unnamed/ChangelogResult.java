package unnamed;

import java.util.List;

// What the changelog loader found: the entries to show (newest first) and the version to store as seen (null: keep).
public final class ChangelogResult {
    public final List entries;
    public final String newLastSeen;

    public ChangelogResult(List entries, String newLastSeen) {
        this.entries = entries;
        this.newLastSeen = newLastSeen;
    }
}
