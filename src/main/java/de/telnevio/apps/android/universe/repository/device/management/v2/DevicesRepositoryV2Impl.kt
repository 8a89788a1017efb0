/*
 * Manages the current device's device list. Reads go through a factory that combines the devices
 * API with a cache, while writes and scan requests call the API directly and copy each successful
 * result into the cache themselves. Every API call here targets ComponentIdConfig.CurrentDevice.
 * Reset clears the cache in a coroutine on the private SupervisorJob scope that the factory also
 * receives.
 */
package de.telnevio.apps.android.universe.repository.device.management.v2

import de.telnevio.apps.android.core.extensions.onEachSuccess as onSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceDriver
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.DevicesApiDataSourceV2Impl
import app.result.Result2
import devicescache.DevicesCacheDataSource
import devices.DeviceListRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repositoryfactory.generateDefaultFactory
import app.apierror.Resource
import app.apierror.mapToUnit

class DevicesRepositoryV2Impl(
    private val devicesApiDataSource: DevicesApiDataSourceV2Impl,
    private val devicesCacheDataSource: DevicesCacheDataSource,
) : DeviceListRepository {

    /**
     * SupervisorJob keeps a failed child, such as a reset, from cancelling the scope the factory
     * also uses.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val dataStateFactory = generateDefaultFactory(
        loadFromApi = { devicesApiDataSource.getProperties(ComponentIdConfig.CurrentDevice) },
        loadFromCache = devicesCacheDataSource::observeDeviceList,
        updateCache = devicesCacheDataSource::updateCacheState,
        scope = scope
    )

    override fun reset() {
        scope.launch {
            devicesCacheDataSource.reset()
        }
    }

    /**
     * The key and value are forwarded unchanged to the API, nulls included.
     */
    override fun setDeviceList(
        deviceList: DeviceList,
        key: String?,
        value: String?
    ): Flow<Resource<Unit>> {
        return devicesApiDataSource.setProperties(deviceList, key, value, ComponentIdConfig.CurrentDevice)
            .onSuccess {
                // Stores the list returned by the API, so later reads through the factory's cache
                // observer see it.
                devicesCacheDataSource.updateCacheState(Result2.Success(it))
            }.map {
                // Drops the list so callers only learn the outcome of the write.
                it.mapToUnit()
            }
    }

    override fun getDevices(forceRefresh: Boolean): Flow<Resource<DeviceList>> {
        return dataStateFactory.load(forceRefresh)
    }

    override fun observeDevices(): Flow<Resource<DeviceList>> {
        // Requests scanning for every DeviceDriver entry, not just a subset.
        val driversToBeScanned = DeviceDriver.entries.map { it.value }
        return devicesApiDataSource.enableScanningModeForDrivers(driversToBeScanned, ComponentIdConfig.CurrentDevice)
            .onSuccess { updatedDeviceList ->
                devicesCacheDataSource.updateCacheState(Result2.Success(updatedDeviceList))
            }
    }
}
