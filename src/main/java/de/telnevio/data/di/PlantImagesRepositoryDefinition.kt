/*
 * Makes the SDK's plant images repository injectable by returning the instance exposed on SMA.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlantImagesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [PlantImagesRepository] creation definition.
 */
internal object PlantImagesRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlantImagesRepository {
    /**
     * Reads SMA.plantImagesRepository when Koin resolves the type; scope and params are unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PlantImagesRepository =
        SMA.plantImagesRepository
}
