package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.DeviceDetails
import de.telnevio.sdk.entity.PlantDevices

/**
 * Repository to manage plant's devices.
 */
interface PlantDevicesRepository {

    /**
     * Gets a list of plant's devices.
     */
    fun getPlantDevices(plantId: String): Result<PlantDevices>

    /**
     * Gets device data.
     */
    fun getDevice(deviceId: String): Result<DeviceDetails>
}
