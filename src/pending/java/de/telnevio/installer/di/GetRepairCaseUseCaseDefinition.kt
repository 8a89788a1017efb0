/*
 * Creates a GetRepairCaseUseCase for Koin, constructed with the ProductsRepository obtained from
 * the current scope when invoked.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetRepairCaseUseCase
import de.telnevio.domain.service.repository.ProductsRepository
import org.koin.core.definition.Definition

internal val GetRepairCaseUseCaseDefinition: Definition<GetRepairCaseUseCase> = {
  GetRepairCaseUseCase(repository = get<ProductsRepository>())
}
