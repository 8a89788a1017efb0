/*
 * Builds the customer contact repository for Koin by wrapping the local data source resolved from
 * the same scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.CustomerContactRepositoryImp
import de.telnevio.data.customer.source.local.CustomerContactLocalDataSource
import de.telnevio.domain.customer.repository.CustomerContactRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerContactRepositoryDefinition :
    (Scope, DefinitionParameters) -> CustomerContactRepository {
    /**
     * Resolution fails if no CustomerContactLocalDataSource definition is registered in a loaded
     * module; the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerContactRepository =
        CustomerContactRepositoryImp(scope.get<CustomerContactLocalDataSource>())
}
