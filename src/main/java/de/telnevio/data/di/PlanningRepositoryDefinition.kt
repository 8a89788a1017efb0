/*
 * Forwards the SMA SDK's planning repository so it can be injected as PlanningRepository through
 * Koin.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlanningRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [PlanningRepository] creation definition.
 */
internal object PlanningRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlanningRepository {
    /**
     * Reads SMA.planningRepository at each resolution; the scope and definition parameters are
     * left unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PlanningRepository =
        SMA.planningRepository
}
