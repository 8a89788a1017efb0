/*
 * Response body backed by an in-memory okio buffer. It reports the media type and length it was
 * given at construction rather than computing them.
 */
package app.net2;

public final class StreamResponseBody extends ResponseBodyText {

    public final okhttp3.MediaType contentType;

    public final long contentLength;

    public final okio.Buffer source;

    public StreamResponseBody(okhttp3.MediaType contentType, long contentLength, okio.Buffer source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return this.contentType;
    }

    @Override
    public okio.BufferedSource source() {
        // The same buffer is returned on every call, and reading from an okio Buffer consumes its
        // bytes, so once data is read it is gone for every caller.
        return this.source;
    }
}
