/*
 * Koin definition lambda that builds CustomerRepository with the scope's PlantDataSource and
 * ignores parameters.
 */
package app.di2

import plantsource.PlantDataSource
import app.user.usecase.CustomerRepository

val PlantListInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    CustomerRepository(plantDataSource = scope.get(PlantDataSource::class, null) as PlantDataSource)
}
