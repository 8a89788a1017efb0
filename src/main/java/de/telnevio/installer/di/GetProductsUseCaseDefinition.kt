/*
 * Builds a GetProductsUseCase for Koin, where the explicit type argument ties the repo lookup to
 * ProductsRepository.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetProductsUseCase
import de.telnevio.domain.service.repository.ProductsRepository
import org.koin.core.definition.Definition

internal val GetProductsUseCaseDefinition: Definition<GetProductsUseCase> = {
  GetProductsUseCase(repo = get<ProductsRepository>())
}
