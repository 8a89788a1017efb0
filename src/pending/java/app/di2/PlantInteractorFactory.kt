/*
 * Koin definition lambda that builds PlantDetailInteractor with the scope's PlantDataSource and
 * ignores parameters.
 */
package app.di2

import plantsource.PlantDataSource
import app.user.usecase.PlantDetailInteractor

val PlantInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    PlantDetailInteractor(plantDataSource = scope.get(PlantDataSource::class, null) as PlantDataSource)
}
