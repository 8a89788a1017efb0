package app.di2

import de.telnevio.apps.android.location.provider.LocationProviderImpl

/**
 * Factory for creating LocationProviderImpl instances
 * Dependencies: Application
 */
class LocationProviderFactory : Function2<xn.a_2, un.a_2, LocationProviderImpl> {
    override fun invoke(scope: xn.a_2, params: un.a_2): LocationProviderImpl {
        // The Application is taken through a helper on the scope, not through a typed lookup like
        // the other factories.
        val application = kn.c_2.a(scope)
        return LocationProviderImpl(application)
    }
}
