/*
 * Implements FileRepository by copying content-URI data into cache subfolders and looking up each
 * URI's display name. Both flows emit Loading first, then Success or Error, and run their work on
 * the IO dispatcher. Any exception thrown upstream becomes an Error carrying that throwable.
 * Copies go to cacheDir/camera or cacheDir/update, chosen by ContentUriType. clearCache empties
 * only the update folder.
 */
package de.telnevio.data.file.datasource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.OperationCanceledException
import android.provider.OpenableColumns
import androidx.core.net.toUri
import app.apierror.Resource
import app.data.file.FileRepository
import de.telnevio.domain.file.entity.ContentUriType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class FileDataSourceImpl(private val context: Context) : FileRepository {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private fun ContentResolver.getDisplayName(
        uri: Uri
    ): String? {
        // A null cursor yields null. A platform cancellation is rethrown as the androidx
        // OperationCanceledException, and any other query failure propagates unchanged.
        val returnCursor = try {
            this.query(uri, null, null, null, null, null)
        } catch (e: Exception) {
            if (e is OperationCanceledException) {
                throw androidx.core.os.OperationCanceledException()
            }
            throw e
        } ?: return null

        return returnCursor.use {
            val column = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // This assumes at least one row; an empty cursor or a missing display-name column makes
            // getString throw, and the cursor is still closed.
            returnCursor.moveToFirst()
            returnCursor.getString(column)
        }
    }

    private fun typeFolderRootPath(
        context: Context,
        type: ContentUriType
    ) = File(
        context.cacheDir,
        when (type) {
            ContentUriType.Camera -> "camera"
            ContentUriType.Upd -> "update"
        }
    )

    override fun createTempFile(fileUri: String, type: ContentUriType): Flow<Resource<File>> {
        return flow {

            emit(Resource.Loading(null))
            val uri = fileUri.toUri()

            val resolver = context.contentResolver
            // File(it).name drops any directory part, so "../a/x.jpg" becomes "x.jpg". An empty
            // result, ".", "..", or a null name falls back to "default".
            val displayName = resolver.getDisplayName(uri)
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "default"

            val typePrefix = when (type) {
                ContentUriType.Camera -> "image"
                ContentUriType.Upd -> "update"
            }
            // For example, Camera with "x.jpg" gives "image_x.jpg" inside cacheDir/camera.
            val fullTypeName = "${typePrefix}_$displayName"

            val outputDirectory = typeFolderRootPath(context, type).apply {
                mkdirs()
            }

            val file =
                File(outputDirectory, fullTypeName).apply {
                    val baseDir = outputDirectory.canonicalFile
                    // Rejects the file unless its canonical parent is exactly the canonical output
                    // folder, so resolved links cannot place it elsewhere.
                    if (canonicalFile.parentFile != baseDir) {
                        throw SecurityException("File outside of target directory")
                    }
                    // If a file with this name already exists, createNewFile leaves it alone and
                    // FileOutputStream then truncates it, so repeated copies overwrite.
                    createNewFile()
                }

            // If openInputStream returns null, nothing is copied and the empty file is still
            // emitted as Success.
            FileOutputStream(file).use { outputStream ->
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
                outputStream.flush()
            }
            emit(Resource.Success(file))

        }.catch {
            emit(Resource.Error(throwable = it))
        }.flowOn(dispatcher)

    }

    override fun resolveName(fileUri: String): Flow<Resource<String>> {
        return flow {

            emit(Resource.Loading(null))

            val uri = fileUri.toUri()
            val resolver = context.contentResolver
            val displayName = resolver.getDisplayName(uri)

            if (displayName != null) {
                emit(Resource.Success(displayName))
            } else {
                // A null display name produces an Error with no throwable.
                emit(Resource.Error())
            }

        }.catch { cause ->
            emit(Resource.Error(throwable = cause))
        }.flowOn(dispatcher)
    }

    override fun clearCache() {
        typeFolderRootPath(context, ContentUriType.Upd)
            .apply {
                try {
                    if (exists()) {
                        // listFiles is not recursive. The folder delete only succeeds once it is
                        // empty, and a null listing skips deletion of the files.
                        listFiles()?.forEach {
                            it.delete()
                        }
                        delete()
                    }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }

    }

}
