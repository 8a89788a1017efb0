/*
 * Keeps offline copies of documents: downloadDocument maps a URL to a file under the app's
 * external downloads folder, reuses that file if present, or else fetches it through the API on a
 * background scope and reports the outcome as a StateFlow of DownloadEvent. Each finished file is
 * recorded in the DAO by saveDocument, getDownloads reads those records back, and delete removes
 * the record and the file. Null localPath and version are stored as empty strings and read back as
 * null.
 */
package de.telnevio.data.service.repository

import android.os.Environment
import app.api4.FileDownloadApi
import app.apierror.ResultSource
import de.telnevio.apps.android.core.Success
import app.offline.OfflineDocumentDao
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.LogMessage
import app.di.factory.LoggingContext
import download.DownloadDocument
import download.DownloadError
import download.DownloadEvent
import download.DownloadFinished
import download.DownloadIdle
import de.telnevio.data.service.source.entities.OfflineDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import local.RepositoryLocalSource
import repair.RepairStateSource
import java.io.File
import java.io.IOException

class ServiceDocumentsProviderImpl(
    private val api: FileDownloadApi,
    private val contextProvider: RepositoryLocalSource,
    private val documentDao: OfflineDocumentDao,
    private val dispatcherProvider: ResultSource
) : RepairStateSource {

    /**
     * Created once per instance, so downloads launched here keep running after downloadDocument
     * has returned.
     */
    private val scope =
        CoroutineScope(dispatcherProvider.fetch().io())
    private val logger = LoggingContext.logger

    override fun downloadDocument(document: DownloadDocument): StateFlow<DownloadEvent> {
        val downloadUrl = document.url
        val fileName = downloadUrl.removePrefix(BASE_URL).replace('/', '_')
        val externalFilesDir =
            contextProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val folder = File(externalFilesDir, FOLDER_NAME)
        if (!folder.exists()) folder.mkdir()
        val file = File(folder, fileName)
        // An existing file counts as complete, since downloads reach this name only through the
        // rename below; the record is re-saved and no network call is made.
        if (file.exists()) {
            document.localPath = file.absolutePath
            saveDocument(document)
            return MutableStateFlow(DownloadFinished(downloadUrl, file.absolutePath))
        }
        val downloadState = MutableStateFlow<DownloadEvent>(DownloadIdle)
        return try {
            val name = file.name
            val externalFilesDir =
                contextProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val folder = File(externalFilesDir, FOLDER_NAME)
            if (!folder.exists()) folder.mkdir()
            val output = File(folder, name)
            scope.launch(dispatcherProvider.fetch().io()) {
                // The producer reports its result through downloadState rather than emitting.
                flow<DownloadEvent> {
                    when (val result = api.downloadFile(name, document.url)) {
                        is Success -> {
                            // Bytes go to a ".part" sibling first, so an interrupted copy never
                            // leaves a file under the final name for the existence check to
                            // accept.
                            val partial = File(folder, "$name.part")
                            try {
                                // `use` closes both streams even if copying fails.
                                result.value.use { input -> partial.outputStream().use { stream -> input.copyTo(stream) } }
                                // renameTo signals failure by returning false, so it is turned
                                // into an IOException to share the cleanup path.
                                if (!partial.renameTo(output)) throw IOException("Download error")
                            } catch (error: IOException) {
                                partial.delete()
                                downloadState.emit(
                                    DownloadError(document.url, error.localizedMessage ?: "Download error")
                                )
                                return@flow
                            }
                            // The record is written only after the file is in place, so
                            // getDownloads lists completed files only.
                            document.localPath = output.absolutePath
                            saveDocument(document)
                            downloadState.emit(DownloadFinished(document.url, output.absolutePath))
                        }
                        is Error -> {
                            // The throwable's toString becomes the message; no partial file exists
                            // yet, so nothing is deleted.
                            downloadState.emit(
                                DownloadError(
                                    document.url,
                                    result.throwable.toString()
                                )
                            )
                        }
                    }
                }.collect {
                    downloadState.emit(DownloadFinished(document.url, output.absolutePath))
                }
            }
            // Returned at once, before the download finishes, so collectors first see DownloadIdle; each
            // call gets its own flow.
            downloadState
        } catch (error: IOException) {
            MutableStateFlow(DownloadError(downloadUrl, error.localizedMessage ?: "Download error"))
        }
    }

    override fun delete(offlineDocument: DownloadDocument): ApiResult<Boolean> {
        // Mirrors saveDocument's mapping, nulls becoming empty strings, so the DAO gets the values
        // that were stored.
        val entity = OfflineDocument(
            productId = offlineDocument.productId,
            productName = offlineDocument.productName,
            documentName = offlineDocument.documentName,
            localPath = offlineDocument.localPath ?: "",
            url = offlineDocument.url,
            version = offlineDocument.version ?: ""
        )
        documentDao.delete(entity)
        try {
            // File.delete returns false rather than throwing when nothing is removed, and that
            // result is not checked, so Success(true) is returned either way.
            offlineDocument.localPath?.let { File(it).delete() }
        } catch (e: Exception) {
            logger.log(LogMessage.ErrorMessage(e))
        }
        return Success(true)
    }

    override fun getDownloads(): ApiResult<List<DownloadDocument>> {
        // Keeps only OfflineDocument entries from whatever getAll returns.
        val docs = documentDao.getAll().filterIsInstance<OfflineDocument>()
        return Success(docs.map {
            DownloadDocument(
                productId = it.productId,
                productName = it.productName,
                documentName = it.documentName,
                localPath = it.localPath.ifEmpty { null },
                url = it.url,
                version = it.version.ifEmpty { null }
            )
        })
    }

    /**
     * Used for files already on disk and after finished downloads; nulls become empty strings
     * because the entity's fields are non-null.
     */
    fun saveDocument(document: DownloadDocument) {
        documentDao.insert(
            OfflineDocument(
                productId = document.productId,
                productName = document.productName,
                documentName = document.documentName,
                localPath = document.localPath ?: "",
                url = document.url,
                version = document.version ?: ""
            )
        )
    }

    private companion object {
        /**
         * URLs without this prefix keep scheme and host in the file name, e.g.
         * "https:__other.host_x.pdf".
         */
        const val BASE_URL = "https://files.example"
        /**
         * Subfolder of the external downloads directory holding every downloaded document.
         */
        const val FOLDER_NAME = "acme-installer"
    }
}
