/*
 * Builds a QrCodeDataCacheDataSourceImpl backed by the data store that getUniverseDataStore2
 * returns for the Koin-resolved Android application.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.qrcode.QrCodeDataCacheDataSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QrCodeDataCacheFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QrCodeDataCacheDataSourceImpl(dataStore = getUniverseDataStore2(scope.androidApplication()))
}
