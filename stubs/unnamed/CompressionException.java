// Stand-in: the xz decoder's base I/O exception (XZIOException), which CorruptDataException extends; xz is not in the build.
package unnamed;

import java.io.IOException;

public class CompressionException extends IOException {
    public CompressionException() {
    }

    public CompressionException(String message) {
        super(message);
    }
}
