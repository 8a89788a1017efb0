package app.di2

import de.telnevio.data.device_installation_universe.repository.InstallationLocationRepositoryImpl
import app.location.callback.LocationProvider
import kotlin.jvm.functions.Function2

/**
 * Builds the implementation class directly, not through an interface, with the LocationProvider
 * taken from the scope.
 */
class InstallationLocationRepositoryFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = InstallationLocationRepositoryImpl(
        locationProvider = koinScope.b(LocationProvider::class, null) as LocationProvider,
    )
}
