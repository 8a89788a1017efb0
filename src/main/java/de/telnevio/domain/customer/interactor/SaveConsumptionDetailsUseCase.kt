/*
 * Saves consumption details through the repository inside fromCallable and emits true once the
 * insert returns.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import io.reactivex.Single

class SaveConsumptionDetailsUseCase(private val repository: ConsumptionDataRepository) {

    fun build(consumptionDetails: ConsumptionDetails): Single<Boolean> {
        // An exception from the insert becomes onError rather than false.
        return Single.fromCallable {
            repository.insertConsumptionDetails(consumptionDetails)
            true
        }
    }
}
