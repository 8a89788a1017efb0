/*
 * Lets Koin hand out the SDK's plant location repository by returning the property exposed on SMA.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlantLocationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [PlantLocationRepository] creation definition.
 */
internal object PlantLocationRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlantLocationRepository {
    /**
     * The result is SMA.plantLocationRepository as read at resolution time; scope and parameters
     * are unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PlantLocationRepository =
        SMA.plantLocationRepository
}
