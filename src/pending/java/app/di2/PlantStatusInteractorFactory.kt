package app.di2

import plantsource.PlantMetadataApi
import plantsource.PlantUpdateApi
import app.user.usecase.PlantStatusInteractor

/**
 * Resolves PlantMetadataApi and PlantUpdateApi from the scope; PlantUpdateApi is passed as
 * cacheSource.
 */
val PlantStatusInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    PlantStatusInteractor(
        metadataApi = scope.b(PlantMetadataApi::class, null) as PlantMetadataApi,
        cacheSource = scope.b(PlantUpdateApi::class, null) as PlantUpdateApi,
    )
}
