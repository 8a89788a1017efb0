/*
 * Forwards to the devices repository's deletePlantDevices and returns that call's result
 * unchanged.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository

class DeleteAllStoredDeviceUseCase(private val repository: PlantProductDevicesRepository) {

    fun build() = repository.deletePlantDevices()
}
