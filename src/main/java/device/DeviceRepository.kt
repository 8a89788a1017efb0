package device

import app.apierror.Resource
import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexConfiguration
import energy.management.WelbeDexConfigurationState
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The device's energy management ("WelbeDex") as the configuration screens reach it through
 * DeviceHolder / InverterHolder (implemented by WelbeDexRepositoryV2Impl).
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

    /**
     * Switches the backup reserve off, keeping its percent (the backup type's save
     * through SettingsHolder); without a reserve nothing is written.
     */
    fun disableBackupReserve(): Flow<Resource<Unit>> = flow {
        val read = getWelbeDexConfiguration(false).first { it !is Resource.Loading }
        val reserve = read.value?.welbeDexConfiguration?.value?.backupReserve
        if (read is Resource.Success && reserve != null) {
            emitAll(setBackupReserve(BackupReserveSettings(reserve.reservePercent, false)))
        } else {
            emit(read.mapToUnit())
        }
    }
}
