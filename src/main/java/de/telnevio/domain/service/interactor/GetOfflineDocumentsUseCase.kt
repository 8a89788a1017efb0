/*
 * Loads the list of offline document records from ServiceDocumentation, taking no parameters.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ServiceDocumentation

class GetOfflineDocumentsUseCase(private val serviceDocumentation: ServiceDocumentation) {

    fun build() = serviceDocumentation.getOfflineRecords()
}
