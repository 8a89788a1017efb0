/*
 * Creates a PlantLocationUpdater from the PlantCommandApi binding, whereas the location deleter
 * takes PlantMetadataApi.
 */
package app.di2

import app.user.usecase.PlantLocationUpdater
import plant.datasource.PlantCommandApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val initializePlantLocationUseCase: Scope.(ParametersHolder) -> PlantLocationUpdater = {
        PlantLocationUpdater(
            plantCommandApi = get<PlantCommandApi>(),
        )
    }
