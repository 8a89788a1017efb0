package app.di2

import app.user.usecase.PlantInfoInteractor
import app.feature.source.ResourcesRepository

/**
 * Builds PlantInfoInteractor on the ResourcesRepository resolved from the scope.
 */
val PlantInfoInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    PlantInfoInteractor(resourcesRepository = scope.b(ResourcesRepository::class, null) as ResourcesRepository)
}
