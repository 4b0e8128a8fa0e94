// Stand-in: the LZ decoder's circular output window (xz's LZDecoder, package-private there) that LzmaDecoder writes into.
package unnamed;

public final class OutWindow {
    public final byte[] buf;
    public final int size;
    public int pos;
    public int limit;
    public int full;
    public int pending;
    public int dist;

    public OutWindow(int size) {
        this.buf = new byte[size];
        this.size = size;
    }

    // Copies len bytes from dist + 1 back; what does not fit before limit stays pending for the next decode.
    public void copyMatch(int dist, int len) throws CorruptDataException {
        if (dist < 0 || dist >= full) {
            throw new CorruptDataException();
        }
        int left = Math.min(limit - pos, len);
        pending = len - left;
        this.dist = dist;
        int back = pos - dist - 1;
        if (dist >= pos) {
            back += size;
        }
        while (left-- > 0) {
            buf[pos++] = buf[back++];
            if (back == size) {
                back = 0;
            }
        }
        if (full < pos) {
            full = pos;
        }
    }
}
