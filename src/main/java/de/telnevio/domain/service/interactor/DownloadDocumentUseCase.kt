/*
 * Downloads a document for offline use by handing the entity to ServiceDocumentation.downloadFile.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.entity.DownloadState
import de.telnevio.domain.service.entity.OfflineDocumentEntity
import de.telnevio.domain.service.repository.ServiceDocumentation
import io.reactivex.Flowable

class DownloadDocumentUseCase(private val serviceDocumentation: ServiceDocumentation) {

    /**
     * Returns the repository's Flowable unchanged, so subscribers receive each DownloadState it
     * emits for this document.
     */
    fun build(offlineDocumentEntity: OfflineDocumentEntity): Flowable<DownloadState> {
        return serviceDocumentation.downloadFile(offlineDocumentEntity)
    }
}
