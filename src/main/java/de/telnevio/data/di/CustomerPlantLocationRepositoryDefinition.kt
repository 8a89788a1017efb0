/*
 * Builds the customer plant location repository for Koin around the local data source resolved
 * from the same scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.CustomerPlantLocationRepositoryImp
import de.telnevio.data.customer.source.local.CustomerPlantLocationLocalDataSource
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerPlantLocationRepositoryDefinition :
    (Scope, DefinitionParameters) -> CustomerPlantLocationRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CustomerPlantLocationRepository {
        // How often a new repository is created here depends on whether the module registers this
        // as single or factory, and resolution fails if no CustomerPlantLocationLocalDataSource is
        // declared.
        return CustomerPlantLocationRepositoryImp(scope.get<CustomerPlantLocationLocalDataSource>())
    }
}
