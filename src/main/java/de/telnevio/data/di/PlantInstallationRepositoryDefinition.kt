/*
 * Bridges the SMA SDK's plant installation repository into Koin so it can be injected by its
 * interface type.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlantInstallationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [PlantInstallationRepository] creation definition.
 */
internal object PlantInstallationRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlantInstallationRepository {
    /**
     * Reads SMA.plantInstallationRepository on each resolution, with the scope and parameters
     * ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PlantInstallationRepository =
        SMA.plantInstallationRepository
}
