package app.di2

import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import app.feature.source.ResourcesRepository

/**
 * Builds SupportedFeatureChecker on the ResourcesRepository resolved from the scope; the cast
 * throws on mismatch.
 */
val ResourceInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    SupportedFeatureChecker(resourcesRepository = scope.b(ResourcesRepository::class, null) as ResourcesRepository)
}
