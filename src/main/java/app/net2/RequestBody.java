/*
 * Abstract request body: subclasses supply the media type and write the bytes, and the length is
 * -1 unless overridden.
 */
package app.net2;

public abstract class RequestBody {
    public long contentLength() {
        return -1L;
    }

    public abstract okhttp3.MediaType contentType();

    public abstract void writeTo(okio.BufferedSink bufferedSink) throws java.io.IOException;
}
