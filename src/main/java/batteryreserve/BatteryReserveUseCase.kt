package batteryreserve

import app.apierror.Resource
import app.calnodor.BatteryRepositoryActions
import app.device.DeviceRange
import kotlinx.coroutines.flow.Flow

/**
 * The device's batteries, whose first one's capacity the backup reserve shows (for
 * BackupSettingsViewModel).
 */
class BatteryReserveUseCase(private val batteryRepository: BatteryRepositoryActions) {
    fun execute(): Flow<Resource<List<DeviceRange>>> = batteryRepository.getAvailableBatteries()
}
