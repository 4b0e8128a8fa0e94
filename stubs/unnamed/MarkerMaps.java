// Stand-in: the inline parser's table of delimiter processors by character (commonmark's InlineParserImpl builds it in
// private code): each processor goes under its opening and its closing character, and one character taken by two
// processors is a configuration error.
package unnamed;

import java.util.List;
import java.util.Map;
import org.commonmark.parser.delimiter.DelimiterProcessor;

public final class MarkerMaps {
    private MarkerMaps() {
    }

    public static void register(List processors, Map map) {
        for (Object item : processors) {
            DelimiterProcessor processor = (DelimiterProcessor) item;
            put(processor.getOpeningCharacter(), processor, map);
            if (processor.getClosingCharacter() != processor.getOpeningCharacter()) {
                put(processor.getClosingCharacter(), processor, map);
            }
        }
    }

    private static void put(char delimiter, DelimiterProcessor processor, Map map) {
        if (map.put(delimiter, processor) != null) {
            throw new IllegalArgumentException("two delimiter processors for '" + delimiter + "'");
        }
    }
}
