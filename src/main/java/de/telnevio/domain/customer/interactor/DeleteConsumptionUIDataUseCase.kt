/*
 * Clears the consumption data kept in preferences and reports the result as a Single.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import io.reactivex.Single

class DeleteConsumptionUIDataUseCase(
    val repository: ConsumptionDataRepository,
) {
    fun build(): Single<Boolean> {
        // The deletion runs on subscription, not when build is called; an exception thrown by it
        // becomes the Single's error, and otherwise the Single emits true.
        return Single.fromCallable {
            repository.deleteDataFromPrefs()
            true
        }
    }
}
