/*
 * Builds the customer rooftop repository for Koin, passing the local data source resolved from the
 * same scope as its only dependency.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.CustomerRooftopRepositoryImp
import de.telnevio.data.customer.source.local.CustomerRooftopLocalDataSource
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerRooftopRepositoryDefinition :
    (Scope, DefinitionParameters) -> CustomerRooftopRepository {
    /**
     * Resolution fails if no CustomerRooftopLocalDataSource definition is registered, so that
     * source must be declared in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerRooftopRepository =
        CustomerRooftopRepositoryImp(
            localDataSource = scope.get<CustomerRooftopLocalDataSource>()
        )
}
