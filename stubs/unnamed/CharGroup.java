// Adapter: the built-in inline content parser factories, one merged class by kind: 0 autolinks, 1 backslash escapes
// (the tree's PunctuationLexer), 2 code spans, 3 entities, 4 inline HTML; the others are commonmark's own.
package unnamed;

import java.util.Set;
import org.commonmark.internal.inline.AutolinkInlineParser;
import org.commonmark.internal.inline.BackticksInlineParser;
import org.commonmark.internal.inline.EntityInlineParser;
import org.commonmark.internal.inline.HtmlInlineParser;
import org.commonmark.parser.beta.InlineContentParser;
import org.commonmark.parser.beta.InlineContentParserFactory;

public final class CharGroup implements InlineContentParserFactory {
    private final byte kind;
    private final InlineContentParserFactory library;

    public CharGroup(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 0: library = new AutolinkInlineParser.Factory(); break;
            case 2: library = new BackticksInlineParser.Factory(); break;
            case 3: library = new EntityInlineParser.Factory(); break;
            case 4: library = new HtmlInlineParser.Factory(); break;
            default: library = null;
        }
    }

    @Override
    public Set<Character> getTriggerCharacters() {
        return kind == 1 ? Set.of('\\') : library.getTriggerCharacters();
    }

    @Override
    public InlineContentParser create() {
        return kind == 1 ? new PunctuationLexer() : library.create();
    }
}
