package device

import app.apierror.Resource
import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexConfiguration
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

    /** The same as [getWelbeDexConfiguration] (the energy management screen's name for it). */
    fun fetchWelbeDexConfiguration(refresh: Boolean): Flow<Resource<WelbeDexConfigurationState>> =
        getWelbeDexConfiguration(refresh)

    /** Writes the selected profile and whether energy management runs; a Success once the device confirmed it. */
    fun updateConfiguration(configuration: WelbeDexConfiguration): Flow<Resource<Unit>>

    /** Writes the backup reserve (on/off and percent); a Success once the device confirmed it. */
    fun setBackupReserve(backupReserveSettings: BackupReserveSettings): Flow<Resource<Unit>>
}
