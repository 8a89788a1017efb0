package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.CurrentEnergyBalance

/**
 * Information about the current energy balance
 */
interface LiveEnergyBalanceRepository {
    /**
     * @param plantId plant identifier
     * @param refresh force data refreshing
     *
     * @return energy balance data
     *
     * @see CurrentEnergyBalance
     */
    fun getLiveEnergyBalance(plantId: String, refresh: Boolean): Result<CurrentEnergyBalance>
}
