/*
 * Request body that sends an okio ByteString in full, with a media type fixed at construction.
 */
package app.net2;

import okio.ByteString;

public final class ByteStringRequestBody extends RequestBody {

    public final okhttp3.MediaType contentType;

    public final ByteString content;

    public ByteStringRequestBody(okhttp3.MediaType contentType, ByteString content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public long contentLength() {
        // Both the reported length and writeTo use the whole ByteString, so the length always
        // matches the bytes written.
        return this.content.size();
    }

    @Override
    public okhttp3.MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) {
        sink.write(this.content);
    }
}
