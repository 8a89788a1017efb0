/*
 * Loads the rooftop list for the given user id from the repository.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import io.reactivex.Single

class GetCustomerRooftopUseCase(
    private val repository: CustomerRooftopRepository,
) {
    fun build(userId: String): Single<List<CustomerRooftopEntity>> {
        // On any error the Single emits two default CustomerRooftopEntity objects instead of
        // failing, so in that case callers always receive exactly two entries.
        return repository.getCustomerRooftopList(userId)
            .onErrorReturn { listOf(CustomerRooftopEntity(), CustomerRooftopEntity()) }
    }
}
