/*
 * Parses a backslash escape in commonmark inline content. A backslash before a newline becomes a
 * hard line break; before ASCII punctuation it becomes that character as literal text; otherwise
 * it stays a literal backslash.
 */
package unnamed;

import java.util.regex.Pattern;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Text;
import org.commonmark.parser.beta.InlineContentParser;
import org.commonmark.parser.beta.InlineParserState;
import org.commonmark.parser.beta.ParsedInline;
import org.commonmark.parser.beta.Scanner;

public final class PunctuationLexer implements InlineContentParser {
    public static final Pattern PUNCTUATION = Pattern.compile("^[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]");

    @Override
    public final ParsedInline tryParse(InlineParserState input) {
        Scanner charStream = input.scanner();
        // Steps past the backslash that triggered this parser.
        charStream.next();
        char c = charStream.peek();
        // 10 is the newline; consuming it leaves the position just after the break.
        if (c == 10) {
            charStream.next();
            return ParsedInline.of(new HardLineBreak(), charStream.position());
        }
        // For example, the input \* yields Text "*", with the position after both characters.
        if (PUNCTUATION.matcher(String.valueOf(c)).matches()) {
            charStream.next();
            return ParsedInline.of(new Text(String.valueOf(c)), charStream.position());
        }
        // A backslash not followed by an escapable character stays literal
        return ParsedInline.of(new Text("\\"), charStream.position());
    }
}
