/*
 * Hands a list of rooftop entries to the repository's insert call and returns the repository's
 * Single without transforming it.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import io.reactivex.Single

class StoreCustomerRooftopUseCase(
    private val repository: CustomerRooftopRepository
) {

    fun build(rooftopList: List<CustomerRooftopEntity>): Single<Boolean> {
        return repository.insertCustomerRooftop(rooftopList)
    }
}
