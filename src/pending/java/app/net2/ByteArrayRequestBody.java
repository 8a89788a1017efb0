/*
 * Request body that sends part or all of a byte array, always starting at index 0, with the media
 * type fixed at construction.
 */
package app.net2;

public final class ByteArrayRequestBody extends RequestBody {

    public final okhttp3.MediaType contentType;

    /**
     * Reported as the length and passed to the write; it need not equal content.length.
     */
    public final int byteCount;
    public final byte[] content;

    /**
     * The array is kept by reference, so changes made to it before writeTo runs change what is
     * sent.
     */
    public ByteArrayRequestBody(okhttp3.MediaType contentType, int byteCount, byte[] content) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
    }

    @Override
    public long contentLength() {
        return this.byteCount;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) {
        byte[] byteArray = this.content;
        // With byteCount 10 and a 16-byte array, only the first 10 bytes are written.
        sink.write(byteArray, 0, this.byteCount);
    }
}
