package de.telnevio.domain.device_installation_universe.interactor.energymanagment

import app.apierror.Resource
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import device.DeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the device's energy management has a backup reserve (asked by
 * BackupSettingsViewModel): the energy management reports one, as the system overview shows it.
 */
class CheckBackupReserveSupportedUseCase(private val deviceRepository: DeviceRepository) {
    fun execute(): Flow<Resource<Boolean>> = deviceRepository.getWelbeDexConfiguration(false).map { state ->
        state.mapResource { it.welbeDexConfiguration.value.backupReserve != null }
    }
}
