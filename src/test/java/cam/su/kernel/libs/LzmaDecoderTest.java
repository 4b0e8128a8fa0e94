/*
 * Decodes a stored LZMA-alone stream with LzmaStreamReader.decode and compares it byte for byte
 * with the uncompressed resource. It then checks that a shortened stream and a stream with one
 * byte changed are both rejected with CorruptDataException.
 */
package cam.su.kernel.libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import org.junit.Test;
import unnamed.CorruptDataException;
import unnamed.LzmaStreamReader;

// sample.lzma was made by Python's lzma.compress(sample.bin, format=FORMAT_ALONE) with a 4 KiB dictionary, so the
// window wraps several times; the stream ends with the end marker.
public class LzmaDecoderTest {
    /**
     * Resources come from the classpath under /lzma/; a missing file gives a null stream and fails
     * on readAllBytes.
     */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = LzmaDecoderTest.class.getResourceAsStream("/lzma/" + name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void decodesPythonsLzmaAloneStream() throws Exception {
        assertArrayEquals(resource("sample.bin"), LzmaStreamReader.decode(resource("sample.lzma")));
    }

    @Test
    public void truncatedOrAlteredStreamIsCorrupt() throws Exception {
        byte[] stream = resource("sample.lzma");
        // Dropping the last 40 bytes also removes the end marker, so the decoder runs out of
        // input.
        assertThrows(CorruptDataException.class, () -> LzmaStreamReader.decode(Arrays.copyOf(stream, stream.length - 40)));
        // The clone leaves the original bytes intact for the decode of the truncated copy.
        byte[] altered = stream.clone();
        // XOR with 0x55 flips four bits of one byte inside the compressed data.
        altered[600] ^= 0x55;
        assertThrows(CorruptDataException.class, () -> LzmaStreamReader.decode(altered));
    }
}
