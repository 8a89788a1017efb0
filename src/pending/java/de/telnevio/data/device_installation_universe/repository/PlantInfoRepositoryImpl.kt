/*
 * Adapts a settings repository to the plant info interface: saving and clearing go straight to it,
 * while observing merges three separate settings streams into one PlantInfo value.
 */
package de.telnevio.data.device_installation_universe.repository

import app.device.repository.PlantInfoRepository
import repository.settings.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import plantinfo.PlantInfo

internal class PlantInfoRepositoryImpl(
    private val settingsRepository: SettingsRepository
) : PlantInfoRepository {
    override suspend fun clearPlantInfo() {
        settingsRepository.clearSettings()
    }

    override suspend fun savePlantInfo(plantInfo: PlantInfo) {
        settingsRepository.saveSettings(plantInfo = plantInfo)
    }

    /**
     * combine emits nothing until each of the three flows has emitted once, then rebuilds
     * PlantInfo on any later emission; distinctUntilChanged drops rebuilds equal to the previous
     * value.
     */
    override fun observePlantInfo(): Flow<PlantInfo> = combine(
        settingsRepository.getPowerLimit(),
        settingsRepository.getPowerFactor(),
        settingsRepository.getDeviceName()
    ) { powerLimit, powerFactor, deviceName ->
        PlantInfo(
            powerLimit = powerLimit,
            powerFactor = powerFactor,
            deviceName = deviceName
        )
    }.distinctUntilChanged()
}
