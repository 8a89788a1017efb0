/*
 * Builds a DeleteOfflineDocumentUseCase for Koin, resolving its ServiceDocumentation dependency
 * from the current scope whenever the definition runs.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.DeleteOfflineDocumentUseCase
import de.telnevio.domain.service.repository.ServiceDocumentation
import org.koin.core.definition.Definition

internal val DeleteOfflineDocumentUseCaseDefinition: Definition<DeleteOfflineDocumentUseCase> =
  {
    DeleteOfflineDocumentUseCase(serviceDocumentation = get<ServiceDocumentation>())
  }
