/*
 * Holds one shared boxed byte constant, set once in the static initializer.
 */
package unnamed;

public abstract class ByteConstants {

    public static final Byte MARKER;

    static {
        Byte b = new Byte((byte) 29);
        MARKER = b;
    }
}
