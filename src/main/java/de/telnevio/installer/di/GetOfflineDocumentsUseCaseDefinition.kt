/*
 * Supplies Koin with a GetOfflineDocumentsUseCase built on the scope's ServiceDocumentation, so
 * resolution fails if no ServiceDocumentation is registered.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetOfflineDocumentsUseCase
import de.telnevio.domain.service.repository.ServiceDocumentation
import org.koin.core.definition.Definition

internal val GetOfflineDocumentsUseCaseDefinition: Definition<GetOfflineDocumentsUseCase> = {
  GetOfflineDocumentsUseCase(serviceDocumentation = get<ServiceDocumentation>())
}
