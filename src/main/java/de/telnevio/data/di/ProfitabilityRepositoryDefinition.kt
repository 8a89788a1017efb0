/*
 * Builds the profitability repository by combining the planning repository resolved in Koin with
 * the local profitability calculation data source from the same scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.repository.ProfitabilityRepositoryImp
import de.telnevio.data.customer.source.local.ProfitabilityCalculationLocalDataSource
import de.telnevio.domain.customer.repository.ProfitabilityRepository
import de.telnevio.sdk.repository.PlanningRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfitabilityRepositoryDefinition :
    (Scope, DefinitionParameters) -> ProfitabilityRepository {
    /**
     * Arguments are evaluated in the written order, so a missing PlanningRepository definition
     * fails resolution before the local data source is looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfitabilityRepository =
        ProfitabilityRepositoryImp(
            planningRepository = scope.get<PlanningRepository>(),
            localDataSource = scope.get<ProfitabilityCalculationLocalDataSource>()
        )
}
