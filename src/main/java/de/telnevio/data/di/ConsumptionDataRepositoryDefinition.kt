/*
 * Builds the consumption data repository for Koin by wrapping the local data source resolved from
 * the same scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.ConsumptionDataRepositoryImp
import de.telnevio.data.customer.source.local.ConsumptionDataLocalDataSource
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsumptionDataRepositoryDefinition :
    (Scope, DefinitionParameters) -> ConsumptionDataRepository {
    /**
     * Resolution fails if no ConsumptionDataLocalDataSource definition is registered, so that
     * source must be declared in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsumptionDataRepository =
        ConsumptionDataRepositoryImp(scope.get<ConsumptionDataLocalDataSource>())
}
