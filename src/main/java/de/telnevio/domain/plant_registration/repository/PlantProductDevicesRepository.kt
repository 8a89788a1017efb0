/*
 * Declares RxJava storage for plant product devices: they are inserted singly or as a list, read
 * back and deleted, and no call takes a plant or user key.
 */
package de.telnevio.domain.plant_registration.repository

import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import io.reactivex.Maybe
import io.reactivex.Single

interface PlantProductDevicesRepository {
    fun insertPlantProductDevices(devices: List<PlantProductDevice>): Single<Boolean>
    fun insertPlantProductDevice(device: PlantProductDevice): Single<Boolean>
    /**
     * The Maybe may complete without emitting a list.
     */
    fun getPlantProductDevices(): Maybe<List<PlantProductDevice>>
    fun deletePlantDevices(): Single<Boolean>
}
