/*
 * OkHttp ResponseBody over a BufferedSource that already exists, with a fixed content length and a
 * content type parsed from a string on demand. source returns the same stored instance on every
 * call, so all reads draw from that one source.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ContentTypeBody extends ResponseBody {
    public final String value;
    public final long contentLength;
    public final BufferedSource mediaType;

    public ContentTypeBody(String value, long contentLength, BufferedSource mediaType) {
        this.value = value;
        this.contentLength = contentLength;
        this.mediaType = mediaType;
    }

    @Override
    public final long contentLength() {
        // The value is returned exactly as given. ResponseBody treats -1 as an unknown length.
        return contentLength;
    }

    @Override
    public final MediaType contentType() {
        // A null string or one that MediaType.get rejects with IllegalArgumentException gives
        // null; the string is parsed again on each call.
        String str = this.value;
        if (str != null) {
            MediaType.Companion parser = MediaType.Companion;
            try {
                return MediaType.get(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.mediaType;
    }
}
