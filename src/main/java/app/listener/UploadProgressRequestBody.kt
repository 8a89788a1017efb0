/*
 * Streams a file to an OkHttp request sink in 2048-byte chunks and, after each chunk is read,
 * reports the fraction read so far to the optional listener. The declared length is the file size
 * and the media type is parsed from content_type.
 */
package app.listener

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

data class UploadProgressRequestBody(
        val file: File,
        val content_type: String,
        val listener: ValueListener?
): RequestBody() {
    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return content_type.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // The length is a Double so the division below gives a fraction, e.g. 1024 of 4096 bytes
        // gives 0.25. An empty file ends the loop at once, so no progress is reported.
        val fileLength = file.length().toDouble()
        val buffer = ByteArray(2048)
        val inputStream = file.inputStream()
        var uploaded = 0
        inputStream.use {
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                uploaded += read
                // Progress is reported before the chunk is written to the sink.
                listener?.onValueChanged(uploaded / fileLength)
                sink.write(buffer, 0, read)
            }
        }
    }
}
