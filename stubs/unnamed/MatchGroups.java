// Adapter: MatchResult.groupValues; get(i) is group i's text ("" for a group that took no part).
package unnamed;

import java.util.List;

public final class MatchGroups {
    public final List<String> values;

    public MatchGroups(List<String> values) {
        this.values = values;
    }

    public String get(int index) {
        return values.get(index);
    }
}
