package unnamed;

// A mutable String the changelog parser's loop and its flush step share (the version or date of the open entry).
public final class StringHolder {
    public String value;
}
