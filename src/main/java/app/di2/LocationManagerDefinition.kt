/*
 * Supplies the platform LocationManager by requesting that system service from Koin's Android
 * context, ignoring caller parameters.
 */
package app.di2

import android.location.LocationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationManagerDefinition : Function2<Scope, ParametersHolder, LocationManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocationManager {
        // The non-null cast means a null result from getSystemService makes this throw rather than
        // return null.
        val systemService = scope.androidContext().getSystemService(LocationManager::class.java) as LocationManager

        return systemService
    }
}
