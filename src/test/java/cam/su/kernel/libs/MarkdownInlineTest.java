/*
 * Registers two hooks with commonmark's Parser. One is a parser triggered by a backslash that
 * delegates to PunctuationLexer; the other is a link processor that passes each link or image with
 * a destination to LabelFactory. Both append every result they return to one shared list. The
 * rendered HTML is then checked, along with how many times the hooks ran and that none returned
 * null.
 */
package cam.su.kernel.libs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.commonmark.parser.Parser;
import org.commonmark.parser.beta.InlineContentParser;
import org.commonmark.parser.beta.InlineContentParserFactory;
import org.commonmark.parser.beta.LinkResult;
import org.commonmark.parser.beta.ParsedInline;
import org.commonmark.renderer.html.HtmlRenderer;
import org.junit.Test;
import unnamed.LabelFactory;
import unnamed.PunctuationLexer;

// PunctuationLexer (backslash escapes) and LabelFactory (links and images) registered with commonmark's Parser,
// which tries its custom parsers before its own.
public class MarkdownInlineTest {
    @Test
    public void backslashEscapesAndLinkLabelsParseThroughTheRegisteredPieces() {
        List<Object> handled = new ArrayList<>();
        // The factory makes a new PunctuationLexer on each create call, so no lexer state carries
        // between parsers.
        InlineContentParserFactory backslash = new InlineContentParserFactory() {
            @Override
            public Set<Character> getTriggerCharacters() {
                return Set.of('\\');
            }

            @Override
            public InlineContentParser create() {
                PunctuationLexer lexer = new PunctuationLexer();
                // The lambda wraps the lexer only to record what it returned.
                return state -> {
                    ParsedInline parsed = lexer.tryParse(state);
                    handled.add(parsed);
                    return parsed;
                };
            }
        };
        Parser parser = Parser.builder().customInlineContentParserFactory(backslash).linkProcessor((info, scanner, context) -> {
            // A link without a destination records null, which the final assertion would catch.
            LinkResult result = info.destination() == null ? null : LabelFactory.create(info, scanner, info.destination(), info.title());
            handled.add(result);
            return result;
        }).build();
        String html = HtmlRenderer.builder().build().render(
                parser.parse("\\*not emphasis\\* \\q line\\\nbreak [site](https://example.org \"Home\") ![logo](/l.png)"));
        assertEquals("<p>*not emphasis* \\q line<br />\nbreak <a href=\"https://example.org\" title=\"Home\">site</a> "
                + "<img src=\"/l.png\" alt=\"logo\" /></p>\n", html);
        // two escapes, the literal backslash, the line break, the link and the image
        assertEquals(6, handled.size());
        // Each hook call returned a result.
        assertEquals(false, handled.contains(null));
    }
}
