/*
 * Koin definition lambda that builds PlantInfoInteractor with the scope's ResourcesRepository; the
 * parameters holder is ignored.
 */
package app.di2

import app.user.usecase.PlantInfoInteractor
import app.feature.source.ResourcesRepository

val PlantInfoInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    PlantInfoInteractor(resourcesRepository = scope.get(ResourcesRepository::class, null) as ResourcesRepository)
}
