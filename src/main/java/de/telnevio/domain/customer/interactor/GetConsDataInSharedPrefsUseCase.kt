/*
 * Reads the stored consumption states from the repository synchronously.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import de.telnevio.domain.customer.repository.ConsumptionDataRepository

class GetConsDataInSharedPrefsUseCase(
    val repository: ConsumptionDataRepository,
) {
    fun build(): ConsumptionStatesEntity {
        // If the repository returns null because nothing is stored, a default
        // ConsumptionStatesEntity is returned instead, so callers never get null.
        return repository.getDataFromPrefs() ?: ConsumptionStatesEntity()
    }
}
