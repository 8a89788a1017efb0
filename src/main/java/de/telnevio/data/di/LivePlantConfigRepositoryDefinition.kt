/*
 * Registers nothing new: it forwards the SDK's live plant configuration repository to whoever asks
 * Koin for LivePlantConfigRepository.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.LivePlantConfigRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [LivePlantConfigRepository] creation definition.
 */
internal object LivePlantConfigRepositoryDefinition :
    (Scope, DefinitionParameters) -> LivePlantConfigRepository {
    /**
     * Returns SMA.livePlantConfigRepository as read at resolution time, ignoring scope and params.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LivePlantConfigRepository =
        SMA.livePlantConfigRepository
}
