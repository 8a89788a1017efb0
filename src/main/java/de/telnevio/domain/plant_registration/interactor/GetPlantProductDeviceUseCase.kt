/*
 * Returns the devices repository's getPlantProductDevices result as is, with no filtering or
 * mapping.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository

class GetPlantProductDeviceUseCase(private val repository: PlantProductDevicesRepository) {

    fun build() = repository.getPlantProductDevices()
}
