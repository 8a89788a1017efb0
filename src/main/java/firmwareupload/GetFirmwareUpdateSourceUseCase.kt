package firmwareupload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import java.io.File

/**
 * The firmware update file the installer picked (the document's URI as text): copied into the app's
 * cache under the document's name, so it can be checked and uploaded. None picked: empty.
 */
class GetFirmwareUpdateSourceUseCase(private val context: Context) {
    fun map(fileId: String?): Flow<Resource<File>> {
        if (fileId == null) return flowOf(Resource.Empty(null))
        return flow {
            emit(Resource.Loading(null))
            val uri = Uri.parse(fileId)
            val directory = File(context.cacheDir, "firmware").apply { mkdirs() }
            val file = File(directory, displayName(uri))
            val input = context.contentResolver.openInputStream(uri) ?: error("no content at $uri")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            emit(Resource.Success(file))
        }
            .catch { emit(Resource.Error(ApiError.Unknown.INSTANCE, it)) }
            .flowOn(Dispatchers.IO)
    }

    /** The document's name (a content URI's display name, else its last path segment). */
    private fun displayName(uri: Uri): String {
        val name = if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } else null
        return (name ?: uri.lastPathSegment ?: "update").substringAfterLast('/')
    }
}
