/*
 * Builds a PortalSystemNameLocationDataSourceImpl backed by the data store that
 * getUniverseDataStore2 returns for the Android application, which Koin resolves from the scope.
 * Parameters are ignored.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemnamelocation.PortalSystemNameLocationDataSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PortalSystemNameLocationFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PortalSystemNameLocationDataSourceImpl(dataStore = getUniverseDataStore2(scope.androidApplication()))
}
