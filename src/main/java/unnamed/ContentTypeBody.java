package unnamed;

/**
 * Body whose media type is parsed from a string and whose length is fixed when the body is built.
 */
public final class ContentTypeBody extends HttpBody {
    public final String value;
    public final long contentLength;
    public final BufferedBytes mediaType;

    public ContentTypeBody(String value, long contentLength, BufferedBytes mediaType) {
        this.value = value;
        this.contentLength = contentLength;
        this.mediaType = mediaType;
    }

    @Override
    public final long getContentLength() {
        return contentLength;
    }

    @Override
    public final MediaTypeInfo parseType() {
        // A null string or one that MediaTypes.parse rejects with IllegalArgumentException gives
        // null; the string is parsed again on each call.
        String str = this.value;
        if (str != null) {
            MediaTypeParser parser = MediaTypeInfo.companion;
            try {
                return MediaTypes.parse(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final ByteSource getMediaType() {
        return this.mediaType;
    }
}
