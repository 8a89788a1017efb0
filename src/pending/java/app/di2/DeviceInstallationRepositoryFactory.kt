package app.di2

import de.telnevio.data.device_installation_universe.repository.DeviceConnectionRepositoryImpl
import deviceremote.DeviceRemoteSource
import datasource.mapping.WifiConnectionCache

/**
 * Combines the remote source and the Wi-Fi connection cache, both resolved from the scope.
 */
val DeviceInstallationRepositoryFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DeviceConnectionRepositoryImpl(
        remoteDataSource = scope.b(DeviceRemoteSource::class, null) as DeviceRemoteSource,
        wifiConnectionCache = scope.b(WifiConnectionCache::class, null) as WifiConnectionCache,
    )
}
