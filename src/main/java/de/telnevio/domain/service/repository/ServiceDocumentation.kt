/*
 * Repository contract for offline documents: downloadFile streams DownloadState values as a
 * Flowable, listing and deleting records return Singles, and saveOfflineRecord returns nothing.
 */
package de.telnevio.domain.service.repository

import de.telnevio.domain.service.entity.DownloadState
import de.telnevio.domain.service.entity.OfflineDocumentEntity
import io.reactivex.Flowable
import io.reactivex.Single

interface ServiceDocumentation {

    fun downloadFile(offlineDocument: OfflineDocumentEntity): Flowable<DownloadState>

    fun getOfflineRecords(): Single<List<OfflineDocumentEntity>>

    fun deleteOfflineDocument(offlineDocument: OfflineDocumentEntity): Single<Any>

    fun saveOfflineRecord(offlineDocument: OfflineDocumentEntity)
}
