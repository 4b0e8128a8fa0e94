// Adapter: commonmark's emphasis delimiter processor for one character ('*' or '_', as its Asterisk- and
// UnderscoreDelimiterProcessor).
package unnamed;

import org.commonmark.internal.inline.EmphasisDelimiterProcessor;

public final class CharMarker extends EmphasisDelimiterProcessor {
    public CharMarker(char delimiter) {
        super(delimiter);
    }
}
