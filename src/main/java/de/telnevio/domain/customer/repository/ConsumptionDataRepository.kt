/*
 * Declares storage for consumption data: details are inserted and later read by user ID through an
 * RxJava Single, while consumption states sit in a separate preferences slot.
 */
package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.ConsumptionStatesEntity

import io.reactivex.Single

interface ConsumptionDataRepository {
    fun insertConsumptionDetails(consumptionDetails: ConsumptionDetails?)
    fun getConsumptionDetails(userId: String): Single<ConsumptionDetails>
    fun saveDataToPrefs(data: ConsumptionStatesEntity?)
    /**
     * This read is synchronous, unlike the others, and returns null when nothing was saved.
     */
    fun getDataFromPrefs(): ConsumptionStatesEntity?
    fun deleteDataFromPrefs(): Single<Boolean>
}
