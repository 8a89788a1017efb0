/*
 * Thin pass-through from callers to PlantProductDevicesDao. Inserts and deletes run synchronously
 * on the calling thread, and reads return the DAO's Maybe of stored device rows.
 */
package de.telnevio.data.plant_registration.source.local

import de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao
import de.telnevio.data.plant_registration.source.local.entities.PlantProductDevicesEntityDB

import io.reactivex.Maybe

class PlantDevicesLocalDataSource(private val devicesDao: PlantProductDevicesDao) {

    fun insertPlantProductDevice(device: PlantProductDevicesEntityDB) {
        devicesDao.insertPlantProductDevice(device)
    }

    fun insertPlantProductDevices(devices: List<PlantProductDevicesEntityDB>) {
        devicesDao.insertPlantProductDevices(devices)
    }

    fun getPlantRegistrationDevices(): Maybe<List<PlantProductDevicesEntityDB>> =
            devicesDao.getPlantRegistrationDevices()

    /**
     * Calls the DAO's delete with no user id or other filter argument.
     */
    fun deleteAllDevices() {
        devicesDao.delete()
    }
}
