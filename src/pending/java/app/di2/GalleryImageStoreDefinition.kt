/*
 * Builds a GalleryImageStore around the PlantMetadataApi binding, which is resolved by explicit
 * type and passed by parameter name.
 */
package app.di2

import app.user.usecase.GalleryImageStore
import plant.datasource.PlantMetadataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val galleryImageStore: Scope.(ParametersHolder) -> GalleryImageStore = {
        GalleryImageStore(
            plantMetadataApi = get<PlantMetadataApi>(),
        )
    }
