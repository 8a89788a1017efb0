/*
 * Adapts a FileRepository to the FileSource interface by handing each call straight to it and
 * returning its flows unchanged.
 */
package app.file

import app.apierror.Resource
import app.data.file.FileRepository
import app.file2.FileSource
import de.telnevio.domain.file.entity.ContentUriType
import kotlinx.coroutines.flow.Flow
import java.io.File

class FileRepositoryImpl(
    private val dataSource: FileRepository
) : FileSource {

    /**
     * Its only action is clearing the data source cache, and it returns nothing.
     */
    override suspend fun getFileSize() {
        dataSource.clearCache()
    }


    /**
     * Returns the flow from readText for the same URI.
     */
    override fun getFileName(fileUri: String): Flow<Resource<String>> {
        return dataSource.readText(fileUri)
    }

    /**
     * Passes the URI and content type through to downloadFile.
     */
    override fun getFile(fileUri: String, type: ContentUriType): Flow<Resource<File>> {
        return dataSource.downloadFile(fileUri, type)
    }
}
