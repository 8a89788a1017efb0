/*
 * Forwards the SDK's plants repository through Koin so it can be injected by interface type.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlantsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [PlantsRepository] creation definition.
 */
internal object PlantsRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlantsRepository {
    /**
     * Returns SMA.plantsRepository as read at resolution time; scope and params are unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PlantsRepository =
        SMA.plantsRepository
}
