package app.di2

import plantsource.PlantDataSource
import app.user.usecase.CustomerRepository

/**
 * Resolves PlantDataSource from the scope and casts it before building CustomerRepository.
 */
val PlantListInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    CustomerRepository(plantDataSource = scope.b(PlantDataSource::class, null) as PlantDataSource)
}
