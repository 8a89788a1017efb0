package de.telnevio.data.customer.source.local.pref

import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import io.reactivex.Single

/**
 * Save and get run synchronously on the caller's thread; only deletion is reactive.
 */
interface ConsumptionUiPreferences {
    fun saveConsData(data: ConsumptionStatesEntity)

    fun getConsData(): ConsumptionStatesEntity

    fun deleteConsData(): Single<Boolean>

    /**Method to check if the locale has changed*/
    fun isLocaleChanged(): Boolean
}
