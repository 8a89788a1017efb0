/*
 * Constructs a PlantLocationDeleter over the PlantMetadataApi binding, the same dependency type
 * that the GalleryImageStore definition requests.
 */
package app.di2

import app.user.usecase.PlantLocationDeleter
import plant.datasource.PlantMetadataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val resetPlantLocationUseCase: Scope.(ParametersHolder) -> PlantLocationDeleter = {
        PlantLocationDeleter(
            plantMetadataApi = get<PlantMetadataApi>(),
        )
    }
