/*
 * Deletes every rooftop entry through the rooftop repository and passes its Single<Boolean> result
 * through unchanged.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import io.reactivex.Single

class DeleteAllRooftopUseCase(
    private val repository: CustomerRooftopRepository,
) {
    fun build(): Single<Boolean> {
        return repository.deleteAll()
    }
}
