/*
 * Builds a GetDetailedErrorUseCase for Koin, giving it the ProductsRepository that the scope
 * resolves when the definition runs.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetDetailedErrorUseCase
import de.telnevio.domain.service.repository.ProductsRepository
import org.koin.core.definition.Definition

internal val GetDetailedErrorUseCaseDefinition: Definition<GetDetailedErrorUseCase> = {
  GetDetailedErrorUseCase(repository = get<ProductsRepository>())
}
