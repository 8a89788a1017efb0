/*
 * Supplies InstallationLocationRepositoryImpl, a concrete class, built around the LocationProvider
 * resolved from the Koin scope.
 */
package app.di2

import de.telnevio.data.device_installation_universe.repository.InstallationLocationRepositoryImpl
import app.location.callback.LocationProvider
import kotlin.jvm.functions.Function2

/**
 * Each call creates a new repository.
 */
class InstallationLocationRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = InstallationLocationRepositoryImpl(
        locationProvider = koinScope.get(LocationProvider::class, null) as LocationProvider,
    )
}
