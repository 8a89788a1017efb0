/*
 * On subscription, writes consumption states through the repository's prefs-saving call and emits
 * true if it returns without throwing; exceptions arrive as errors.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import io.reactivex.Single

class StoreConsDataInSharedPrefsUseCase(val repository: ConsumptionDataRepository) {
    fun build(data: ConsumptionStatesEntity): Single<Boolean> {
        return Single.fromCallable {
            repository.saveDataToPrefs(data)
            true
        }
    }
}
