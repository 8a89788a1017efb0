/*
 * Declares one lookup that returns a plant's CurrentEnergyBalance wrapped in a Result and takes a
 * refresh flag.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.CurrentEnergyBalance

interface EnergyBalanceRepository {

    fun getRecentEnergyBalance(plantId: String, refresh: Boolean): Result<CurrentEnergyBalance>
}
