/*
 * Exposes locally stored plant product devices as domain objects, converting each one in both
 * directions with the map() extensions. The synchronous data source writes are wrapped in Singles
 * that emit true after they finish.
 */
package de.telnevio.data.plant_registration.repository

import de.telnevio.data.plant_registration.source.local.PlantDevicesLocalDataSource
import de.telnevio.data.plant_registration.source.local.mapper.map
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository

import io.reactivex.Maybe
import io.reactivex.Single

class PlantProductDevicesRepositoryImp(private val localDataSource: PlantDevicesLocalDataSource) :
        PlantProductDevicesRepository {

    /**
     * Runs deleteAllDevices when subscribed and emits true if it returns; an exception it throws
     * becomes onError.
     */
    override fun deletePlantDevices(): Single<Boolean> = Single.create {
        localDataSource.deleteAllDevices()
        it.onSuccess(true)
    }

    override fun insertPlantProductDevices(devices: List<PlantProductDevice>): Single<Boolean> = Single.create {
        localDataSource.insertPlantProductDevices(devices.map { it.map() })
        it.onSuccess(true)
    }

    override fun insertPlantProductDevice(device: PlantProductDevice): Single<Boolean> = Single.create {
        localDataSource.insertPlantProductDevice(device.map())
        it.onSuccess(true)
    }

    /**
     * Each emitted list is converted element by element, and an empty Maybe stays empty.
     */
    override fun getPlantProductDevices(): Maybe<List<PlantProductDevice>> =
            localDataSource.getPlantRegistrationDevices().map { devices ->
                devices.map {
                    it.map()
                }
            }

}
