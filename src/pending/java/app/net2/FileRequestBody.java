/*
 * Request body that streams a file's contents. The media type is fixed at construction, and the
 * length is read from the file size each time it is asked for. writeTo opens a new source on every
 * call and copies the whole file into the sink, closing the source on both success and failure.
 */
package app.net2;

import java.io.File;
import java.io.IOException;

import kotlin.io.CloseableKt;

public final class FileRequestBody extends RequestBody {
    public final okhttp3.MediaType contentType;
    public final File file;

    public FileRequestBody(okhttp3.MediaType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public long contentLength() {
        // File.length() returns 0 for a missing file, so no error is raised here.
        return this.file.length();
    }

    @Override
    public okhttp3.MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        File file = this.file;
        okio.Source folderSource = okio.Okio.source(file);
        try {
            sink.writeAll(folderSource);
        } catch (Throwable e) {
            // closes the source, keeping the original failure as the cause
            CloseableKt.closeFinally(folderSource, e);
            throw e;
        }
        // On the success path the source is closed with no pending failure to attach.
        CloseableKt.closeFinally(folderSource, null);
    }
}
