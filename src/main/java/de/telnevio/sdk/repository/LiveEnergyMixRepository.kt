/*
 * Contract for fetching the live energy mix of one device.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.EnergyMix

public interface LiveEnergyMixRepository {

    public fun getDeviceLiveEnergyMix(deviceId: String): Result<EnergyMix>
}
