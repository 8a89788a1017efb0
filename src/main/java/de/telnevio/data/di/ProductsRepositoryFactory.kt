/*
 * Builds a new ProductsRepositoryImp for Koin from the service repository, the in-memory products
 * source and the offline document DAO.
 */
package de.telnevio.data.di

import de.telnevio.data.service.repository.ProductsRepositoryImp
import de.telnevio.domain.service.repository.ProductsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductsRepositoryFactory : (Scope, DefinitionParameters) -> ProductsRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ProductsRepository = ProductsRepositoryImp(
        serviceRepository = scope.get(),
        productsInMemoryDataSource = scope.get(),
        offlineDocumentDao = scope.get()
    )
}
