package unnamed;

import java.util.regex.Pattern;

/**
 * Starts on a backslash and skips it, then decides from the next character.
 */
public final class PunctuationLexer implements Lexer {
    /**
     * Anchored to a single ASCII punctuation character; '-' is placed last so it is literal.
     */
    public static final Pattern PUNCTUATION = Pattern.compile("^[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]");

    @Override
    public final ShadowStyle nextToken(Input input) {
        CharStream charStream = input.stream;
        charStream.advance();
        char c = charStream.peek();
        // A backslash before a newline (code 10) yields a break node and consumes the newline.
        if (c == 10) {
            charStream.advance();
            return new ShadowStyle(new VisitableNode(), charStream.position(), (byte) 6);
        }
        if (PUNCTUATION.matcher(String.valueOf(c)).matches()) {
            charStream.advance();
            return new ShadowStyle(new Word(String.valueOf(c)), charStream.position(), (byte) 6);
        }
        // A backslash not followed by an escapable character stays literal
        return new ShadowStyle(new Word("\\"), charStream.position(), (byte) 6);
    }
}
