package app.di2

import plantsource.PlantDataSource
import app.user.usecase.PlantDetailInteractor

/**
 * Resolves PlantDataSource from the scope and casts it before building PlantDetailInteractor.
 */
val PlantInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    PlantDetailInteractor(plantDataSource = scope.b(PlantDataSource::class, null) as PlantDataSource)
}
