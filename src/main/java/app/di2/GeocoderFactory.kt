/*
 * Creates an Android Geocoder from the Koin application's Android context, so Koin must have been
 * started with one.
 */
package app.di2

import android.location.Geocoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class GeocoderFactory : Function2<Scope, ParametersHolder, Geocoder> {
    override fun invoke(scope: Scope, params: ParametersHolder): Geocoder = Geocoder(scope.androidContext())
}
