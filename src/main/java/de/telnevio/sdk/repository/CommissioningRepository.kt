package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Commissioning
import de.telnevio.sdk.entity.CommissioningParams

/**
 * Repository that deals with the registration of a new plant.
 */
interface CommissioningRepository {

    /**
     * Registers a new plant.
     *
     * @param commissioningParams [CommissioningParams]
     * @return [Result<Commissioning>]
     */
    fun registerNewPlant(commissioningParams: CommissioningParams): Result<Commissioning>
}
