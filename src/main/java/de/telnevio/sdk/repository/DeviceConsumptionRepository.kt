package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.TimePointMeasurement

/**
 * Repository that deals with consumption of a device.
 */
interface DeviceConsumptionRepository {

    /**
     * Gets consumption for a device.
     *
     * @param deviceId String
     * @param period String
     * @param date String
     * @return [Result<List<TimePointMeasurement>>]
     */
    fun getDeviceConsumption(
        deviceId: String,
        period: String,
        date: String
    ): Result<List<TimePointMeasurement>>
}
