package device

import app.apierror.Resource
import app.energy2.BackupReserveSettings
import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.Flow

/**
 * The device's energy management ("WelbeDex") as the configuration screens reach it through
 * DeviceHolder / InverterHolder (written from those callers; implemented by WelbeDexRepositoryV2Impl).
 */
interface DeviceRepository {

    /**
     * The energy management configuration: read from the device when [refresh] is set or nothing
     * was read yet, else the one kept from the last read or write.
     */
    fun getWelbeDexConfiguration(refresh: Boolean): Flow<Resource<WelbeDexConfigurationState>>

    /** Writes the backup reserve (on/off and percent); a Success once the device confirmed it. */
    fun setBackupReserve(backupReserveSettings: BackupReserveSettings): Flow<Resource<Unit>>
}
