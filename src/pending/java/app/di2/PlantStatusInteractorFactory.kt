/*
 * Koin definition lambda that builds PlantStatusInteractor with PlantMetadataApi as metadataApi
 * and PlantUpdateApi as cacheSource, both resolved from the scope; parameters are ignored.
 */
package app.di2

import plantsource.PlantMetadataApi
import plantsource.PlantUpdateApi
import app.user.usecase.PlantStatusInteractor

val PlantStatusInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    PlantStatusInteractor(
        metadataApi = scope.get(PlantMetadataApi::class, null) as PlantMetadataApi,
        cacheSource = scope.get(PlantUpdateApi::class, null) as PlantUpdateApi,
    )
}
