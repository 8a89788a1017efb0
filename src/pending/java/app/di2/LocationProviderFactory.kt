/*
 * Koin definition function that builds a LocationProviderImpl from the Android Application
 * registered with Koin; parameters are ignored.
 */
package app.di2

import de.telnevio.apps.android.location.provider.LocationProviderImpl
import org.koin.android.ext.koin.androidApplication

/**
 * Factory for creating LocationProviderImpl instances
 * Dependencies: Application
 */
class LocationProviderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LocationProviderImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): LocationProviderImpl {
        // androidApplication() throws if Koin was started without an Android context, so this
        // factory needs one at startup.
        val application = scope.androidApplication()
        return LocationProviderImpl(application)
    }
}
