/*
 * Deletes one offline document by passing it straight to
 * ServiceDocumentation.deleteOfflineDocument and returning that call's Single.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.entity.OfflineDocumentEntity
import de.telnevio.domain.service.repository.ServiceDocumentation

class DeleteOfflineDocumentUseCase(private val serviceDocumentation: ServiceDocumentation) {

    fun build(document: OfflineDocumentEntity) = serviceDocumentation.deleteOfflineDocument(document)
}
