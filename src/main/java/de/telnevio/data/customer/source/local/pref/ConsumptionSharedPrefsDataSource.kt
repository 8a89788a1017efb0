/*
 * Stores, reads and deletes consumption state data by passing each call straight through to an
 * injected ConsumptionUiPreferences implementation.
 */
package de.telnevio.data.customer.source.local.pref

import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import io.reactivex.Single

class ConsumptionSharedPrefsDataSource (private val consumptionDataService: ConsumptionUiPreferences) {

    fun saveConsumptionData(data: ConsumptionStatesEntity) =  consumptionDataService.saveConsData(data)

    fun getConsumptionData(): ConsumptionStatesEntity = consumptionDataService.getConsData()

    /**
     * Unlike save and get, this returns the service's Single, so callers get the Boolean result
     * only by subscribing.
     */
    fun deleteConsumptionDaData(): Single<Boolean> =  consumptionDataService.deleteConsData()
}
