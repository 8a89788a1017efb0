/*
 * Downloads service documents into local storage and keeps a DAO record of each offline copy.
 * downloadFile skips the network when a file for the URL already exists. Otherwise
 * downloadFlowable fetches the file through SmaFilesRepository, writes it to the SMA folder, saves
 * the record and emits a single DownloadFinished. Nullable localPath and version are stored as
 * empty strings by saveOfflineRecord and deleteOfflineDocument and turned back into null by
 * getOfflineRecords.
 */
package de.telnevio.data.service.repository

import de.telnevio.data.service.source.entities.OfflineDocument
import de.telnevio.data.service.source.local.LocalFilesStorage
import de.telnevio.data.service.source.local.dao.OfflineDocumentDao
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.service.entity.DownloadError
import de.telnevio.domain.service.entity.DownloadFinished
import de.telnevio.domain.service.entity.DownloadState
import de.telnevio.domain.service.entity.OfflineDocumentEntity
import de.telnevio.domain.service.repository.ServiceDocumentation
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.SmaFilesRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.io.File
import java.io.IOException
import java.io.InputStream

class SmaServiceDocumentation(
    private val smaFilesRepository: SmaFilesRepository,
    private val localFilesStorage: LocalFilesStorage,
    private val offlineDocumentDao: OfflineDocumentDao
) : ServiceDocumentation{

    override fun downloadFile(offlineDocument: OfflineDocumentEntity): Flowable<DownloadState> {

        // The existence check and the localPath assignment run at call time; saving the record and
        // emitting DownloadFinished only happen on subscription.
        val localFile = localFilesStorage.getLocalFileByUrl(offlineDocument.url)
        if (localFile.exists()) {
            offlineDocument.localPath = localFile.absolutePath
            return Flowable.fromCallable<DownloadState> {
                saveOfflineRecord(offlineDocument)
                DownloadFinished(
                    offlineDocument.url,
                    localFile.absolutePath
                )
            }
        }
        return try {
            downloadFlowable(localFile.name, offlineDocument)
        } catch (err: IOException) {
            // Falls back to a one-item stream with the exception's message, or "Download error"
            // when the exception has none.
            Flowable.just(
                DownloadError(
                    offlineDocument.url,
                    err.localizedMessage ?: "Download error"
                )
            )
        }

    }

    override fun saveOfflineRecord(offlineDocument: OfflineDocumentEntity) {
        offlineDocumentDao.insert(
            OfflineDocument(
                offlineDocument.productId,
                offlineDocument.productName,
                offlineDocument.documentName,
                offlineDocument.localPath ?: "",
                offlineDocument.url,
                offlineDocument.version ?: ""
            )
        )
    }

    override fun getOfflineRecords(): Single<List<OfflineDocumentEntity>> {
        return offlineDocumentDao
            .getAll()
            .map { list ->
                list.map {
                    // Empty strings are mapped back to null, mirroring saveOfflineRecord, so a
                    // document saved with a null path or version reads back with null.
                    OfflineDocumentEntity(
                        it.productId,
                        it.productName,
                        it.documentName,
                        if (it.localPath.isNotEmpty()) it.localPath else null,
                        it.url,
                        if (it.version.isNotEmpty()) it.version else null
                    )
                }
            }
    }

    override fun deleteOfflineDocument(offlineDocument: OfflineDocumentEntity): Single<Any> {
        return Single.fromCallable {
            // Builds the row with the same null-to-empty mapping used when saving, so its fields
            // line up with the stored values.
            offlineDocumentDao.delete(
                OfflineDocument(
                    productId = offlineDocument.productId,
                    productName = offlineDocument.productName,
                    documentName = offlineDocument.documentName,
                    localPath = offlineDocument.localPath ?: "",
                    url = offlineDocument.url,
                    version = offlineDocument.version ?: ""
                )
            )
        }
    }

    private fun downloadFlowable(
        fileName: String,
        offlineDocument: OfflineDocumentEntity
    ) = Flowable.create<DownloadState>({ emitter ->
        when(val response = smaFilesRepository.getFile(fileName, offlineDocument.url)) {
            is Success -> {
                val file = File(localFilesStorage.getSmaFolder(), fileName)
                try {
                    // use closes the response stream after copying. On an IOException the partly
                    // written file is removed and the exception rethrown, and Flowable.create
                    // passes it to the subscriber as onError.
                    response.value.use { file.copyInputStreamToFile(it) }
                } catch (err: IOException) {
                    file.delete()
                    throw err
                }
                // The path and the DAO record are set only after the copy succeeds, so this path
                // stores no record for a download that failed while writing.
                offlineDocument.localPath = file.absolutePath
                saveOfflineRecord(offlineDocument)
                emitter.onNext(DownloadFinished(offlineDocument.url, file.absolutePath))
                emitter.onComplete()
            }
            is Error -> emitter.onError(response.toIAE())
        }

    }, BackpressureStrategy.BUFFER)

    fun File.copyInputStreamToFile(inputStream: InputStream) {
        // Closes only the output stream; the input stream is closed by the caller's use block.
        this.outputStream().use { fileOut ->
            inputStream.copyTo(fileOut)
        }
    }
}
