package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.EnergyMix

/**
 * Repository that deals with getting [EnergyMix] of a device.
 */
interface DeviceEnergyMixRepository {

    /**
     * Gets energy mix of a device.
     *
     * @param deviceId device id
     * @param period [String]
     * @param date [String]
     * @return [Result<List<EnergyMix>>]
     */
    fun getDeviceEnergyMix(
        deviceId: String,
        period: String,
        date: String
    ): Result<List<EnergyMix>>
}
