package unnamed;

public abstract class ByteConstants {

    /**
     * Built once in the static initializer; every caller shares this instance.
     */
    public static final ByteValue MARKER;

    static {
        ByteValue b = new ByteValue((byte) 29);
        MARKER = b;
    }
}
