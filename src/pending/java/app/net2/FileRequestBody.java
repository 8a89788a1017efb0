package app.net2;

import java.io.File;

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
        return this.file.length();
    }

    @Override
    public okhttp3.MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(hn.h_2 sink) {
        File file = this.file;
        hn.r_2 folderSource = hn.w_2.f(file);
        try {
            sink.d0(folderSource);
        } catch (Throwable e) {
            // closes the source, keeping the original failure as the cause
            CloseableKt.closeFinally(folderSource, e);
            throw e;
        }
        // The success path closes with no cause, so a close failure surfaces directly.
        CloseableKt.closeFinally(folderSource, null);
    }
}
