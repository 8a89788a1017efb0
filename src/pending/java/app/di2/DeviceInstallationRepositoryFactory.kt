/*
 * Koin definition lambda that builds DeviceConnectionRepositoryImpl from two dependencies resolved
 * by type without a qualifier: DeviceRemoteSource as remoteDataSource and WifiConnectionCache as
 * wifiConnectionCache. Parameters are ignored.
 */
package app.di2

import de.telnevio.data.device_installation_universe.repository.DeviceConnectionRepositoryImpl
import deviceremote.DeviceRemoteSource
import datasource.mapping.WifiConnectionCache

val DeviceInstallationRepositoryFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DeviceConnectionRepositoryImpl(
        remoteDataSource = scope.get(DeviceRemoteSource::class, null) as DeviceRemoteSource,
        wifiConnectionCache = scope.get(WifiConnectionCache::class, null) as WifiConnectionCache,
    )
}
