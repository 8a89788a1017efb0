/*
 * Builds the customer images repository for Koin around the local data source resolved from the
 * same scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.CustomerImagesRepositoryImp
import de.telnevio.data.customer.source.local.CustomerImagesLocalDataSource
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerImagesRepositoryDefinition :
    (Scope, DefinitionParameters) -> CustomerImagesRepository {
    /**
     * Resolution fails if no CustomerImagesLocalDataSource definition is registered in a loaded
     * module; the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerImagesRepository =
        CustomerImagesRepositoryImp(scope.get<CustomerImagesLocalDataSource>())
}
