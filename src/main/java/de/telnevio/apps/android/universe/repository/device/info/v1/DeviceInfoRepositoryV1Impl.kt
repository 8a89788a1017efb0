/*
 * Serves the current device's info as a Flow of Resource through a factory built from an API
 * loader, the cache observer, the cache updater and a private scope. Loading is delegated to that
 * factory, while reset clears the cache asynchronously on the same scope.
 */
package de.telnevio.apps.android.universe.repository.device.info.v1

import de.telnevio.apps.android.digitaltwin.network.endpoint.device.info.v1.DeviceInfoApiDataSourceV1Impl
import devicemodel.DeviceInfoModel as DeviceInfo
import deviceinfo.DeviceInfoCacheDataSource
import app.device2.GarvaVoRequestType.ComponentId
import app.settings.SettingsLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repositoryfactory.generateDefaultFactory
import app.apierror.Resource

class DeviceInfoRepositoryV1Impl(
    deviceInfoApiDataSource: DeviceInfoApiDataSourceV1Impl,
    private val deviceInfoCacheDataSource: DeviceInfoCacheDataSource
) : SettingsLoader {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later reset launches
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val dataStateFactory = generateDefaultFactory(
        { deviceInfoApiDataSource.getDeviceInfo(ComponentId.CurrentDevice) },
        deviceInfoCacheDataSource::observeDeviceInfo,
        deviceInfoCacheDataSource::updateCacheState,
        scope
    )

    override fun loadSettings(forceRefresh: Boolean): Flow<Resource<DeviceInfo>> =
        dataStateFactory.load(forceRefresh)

    /**
     * Returns before the cache reset finishes, so callers cannot assume the cache is empty right
     * after this call.
     */
    override fun reset() {
        scope.launch {
            deviceInfoCacheDataSource.reset()
        }
    }
}
