/*
 * Koin definition lambda that builds SupportedFeatureChecker with the scope's ResourcesRepository,
 * the same dependency PlantInfoInteractorFactory resolves. Parameters are ignored.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import app.feature.source.ResourcesRepository

val ResourceInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    SupportedFeatureChecker(resourcesRepository = scope.get(ResourcesRepository::class, null) as ResourcesRepository)
}
