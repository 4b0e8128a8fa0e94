// Adapter: a kotlin.text.MatchResult as the changelog parser reads it (groups() = groupValues).
package unnamed;

import kotlin.text.MatchResult;

public final class HeaderMatch {
    public final MatchResult real;

    public HeaderMatch(MatchResult real) {
        this.real = real;
    }

    public MatchGroups groups() {
        return new MatchGroups(real.getGroupValues());
    }
}
