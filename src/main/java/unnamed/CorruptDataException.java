/*
 * Signals corrupt compressed data, with a fixed default message or one the caller gives.
 */
package unnamed;

public final class CorruptDataException extends CompressionException {
    public CorruptDataException() {
        super("Compressed data is corrupt");
    }

    public CorruptDataException(String str) {
        super(str);
    }
}
