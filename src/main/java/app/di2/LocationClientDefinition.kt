/*
 * Koin definition that obtains a FusedLocationProviderClient for the application held by the Koin
 * scope; the call parameters are not used.
 */
package app.di2

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationClientDefinition : Function2<Scope, ParametersHolder, FusedLocationProviderClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): FusedLocationProviderClient {
        // The application comes from the scope, so Koin must have been started with an Android
        // context for this lookup to succeed.
        val application = scope.androidApplication()
        return LocationServices.getFusedLocationProviderClient(application)
    }
}
