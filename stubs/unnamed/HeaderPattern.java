// Adapter: a kotlin.text.Regex under the changelog parser's spelling; match() = matchEntire.
package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class HeaderPattern {
    public final Regex regex;

    public HeaderPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    // The whole line must match; null when it does not.
    public static HeaderMatch match(HeaderPattern pattern, CharSequence line) {
        MatchResult result = pattern.regex.matchEntire(line);
        return result == null ? null : new HeaderMatch(result);
    }
}
