/*
 * Builds a PortalSystemOwnerDataSourceImpl backed by the data store that getUniverseDataStore2
 * returns for the Android application, which Koin resolves from the scope.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemowner.PortalSystemOwnerDataSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PortalSystemOwnerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PortalSystemOwnerDataSourceImpl(dataStore = getUniverseDataStore2(scope.androidApplication()))
}
