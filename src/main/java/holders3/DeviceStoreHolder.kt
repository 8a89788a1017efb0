package holders3

import app.apierror.Resource
import devices.DeviceListRepository
import kotlinx.coroutines.flow.first

/**
 * The device list that SetDevicesUseCase refreshes once a write succeeded (its deviceStore; written
 * from the caller SetDevicesUseCase.onResource: deviceStore.dataSource.refresh()).
 */
class DeviceStoreHolder(val dataSource: DeviceListSource)

/** Reads the device's list of devices again, so the kept list is the one the device has now. */
class DeviceListSource(private val repository: DeviceListRepository) {
    suspend fun refresh() {
        repository.getDevices(true).first { it !is Resource.Loading }
    }
}
