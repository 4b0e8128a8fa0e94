package unnamed;

// Quoting of a word for the root shell.
public final class StringParser {
    private StringParser() {
    }

    // The word in single quotes, each ' inside it written as '\'', so the shell takes it as it is.
    public static String parse(String word) {
        return "'" + word.replace("'", "'\\''") + "'";
    }
}
