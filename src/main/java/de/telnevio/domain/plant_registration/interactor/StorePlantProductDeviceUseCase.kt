/*
 * Stores plant product devices through the devices repository, either one device or a whole list,
 * returning the insert result directly.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository

class StorePlantProductDeviceUseCase(private val repository: PlantProductDevicesRepository) {

    fun storeDevice(device: PlantProductDevice) = repository.insertPlantProductDevice(device)

    /**
     * The list goes to the repository untouched; an empty list is not checked or rejected here.
     */
    fun storeDevices(devices: List<PlantProductDevice>) =
        repository.insertPlantProductDevices(devices)
}
