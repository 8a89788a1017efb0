package firmwareupload

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import state2.SystemUpdateApi
import java.io.File

/**
 * Uploads a firmware update file to the device (`POST api/v1/system/update`, multipart part "updateFile"):
 * loading with the share of the file sent so far (0 to 1), then success when the device took the
 * file, else an error (a device that refused it or did not answer).
 */
class UploadFirmwareUseCase(private val api: SystemUpdateApi) {
    fun uploadFirmware(file: File): Flow<Resource<Float>> = channelFlow {
        send(Resource.Loading(0f))
        val body = ProgressBody(file) { progress -> trySend(Resource.Loading(progress)) }
        val result = try {
            val response = api.uploadUpdate(MultipartBody.Part.createFormData("updateFile", file.name, body))
            if (response.isSuccessful) Resource.Success(1f) else Resource.Error(ApiError.UnexpectedApiResult.INSTANCE)
        } catch (e: java.io.IOException) {
            Resource.Error(ApiError.ServerConnection.INSTANCE, e)
        }
        send(result)
        close()
        awaitClose()
    }

    /** The file as the request's body, reporting the share written after each chunk. */
    private class ProgressBody(private val file: File, private val onProgress: (Float) -> Unit) : RequestBody() {
        override fun contentType() = "application/octet-stream".toMediaType()
        override fun contentLength() = file.length()
        override fun writeTo(sink: BufferedSink) {
            val total = file.length().coerceAtLeast(1)
            var written = 0L
            file.source().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, CHUNK)
                    if (read == -1L) break
                    written += read
                    sink.flush()
                    onProgress(written.toFloat() / total)
                }
            }
        }
    }

    private companion object {
        const val CHUNK = 16 * 1024L
    }
}
