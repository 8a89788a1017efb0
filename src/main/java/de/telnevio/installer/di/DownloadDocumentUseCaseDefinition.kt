/*
 * Creates a DownloadDocumentUseCase for Koin, pulling the ServiceDocumentation it needs from the
 * scope that invokes the definition.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.DownloadDocumentUseCase
import de.telnevio.domain.service.repository.ServiceDocumentation
import org.koin.core.definition.Definition

internal val DownloadDocumentUseCaseDefinition: Definition<DownloadDocumentUseCase> = {
  DownloadDocumentUseCase(serviceDocumentation = get<ServiceDocumentation>())
}
