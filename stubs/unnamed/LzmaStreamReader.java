// Stand-in: the .lzma ("alone") stream reader that drives LzmaDecoder (xz's LZMAInputStream): a 13-byte header
// (properties, dictionary size, uncompressed size or -1 for a stream ended by a marker), then the range-coded data.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class LzmaStreamReader {
    private LzmaStreamReader() {
    }

    public static byte[] decode(byte[] stream) throws CorruptDataException {
        int props = stream[0] & 0xff;
        if (props >= 9 * 5 * 5 || stream[13] != 0) {
            throw new CorruptDataException();
        }
        int dictSize = 0;
        long size = 0;
        for (int i = 0; i < 4; i++) {
            dictSize |= (stream[1 + i] & 0xff) << (8 * i);
        }
        for (int i = 0; i < 8; i++) {
            size |= (stream[5 + i] & 0xffL) << (8 * i);
        }
        RangeDecoder rc = new RangeDecoder();
        rc.buffer = stream;
        rc.range = -1;
        for (int i = 14; i < 18; i++) {
            rc.code = rc.code << 8 | stream[i] & 0xff;
        }
        rc.pos = 18;
        OutWindow window = new OutWindow(Math.max(dictSize, 4096));
        LzmaDecoder lzma = new LzmaDecoder(window, rc, props % 9, props / 9 % 5, props / 45);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean end = false;
        while (!end && (size < 0 || out.size() < size)) {
            int start = window.pos;
            window.limit = size < 0 ? window.size : (int) Math.min(window.size, start + size - out.size());
            try {
                lzma.decode();
            } catch (CorruptDataException e) {
                // The end marker is a match at distance 0xFFFFFFFF, which the window refuses.
                if (size >= 0 || lzma.reps[0] != -1) {
                    throw e;
                }
                end = true;
                rc.normalize();
            }
            out.write(window.buf, start, window.pos - start);
            if (window.pos == window.size) {
                window.pos = 0;
            }
        }
        if (rc.code != 0) {
            throw new CorruptDataException();
        }
        return out.toByteArray();
    }
}
