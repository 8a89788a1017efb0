/*
 * Exposes the plant stakeholders repository held by the SMA SDK object to Koin consumers by
 * interface type.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlantStakeholdersRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [PlantStakeholdersRepository] creation definition.
 */
internal object PlantStakeholdersRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlantStakeholdersRepository {
    /**
     * Reads SMA.plantStakeholdersRepository each time this definition runs; scope and params have
     * no effect.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PlantStakeholdersRepository =
        SMA.plantStakeholdersRepository
}
