/*
 * Forwards one customer contact to the repository's insert call and returns its Single unchanged,
 * so the success value and any errors come from the repository.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.repository.CustomerContactRepository
import io.reactivex.Single

class StoreCustomerContactUseCase(
    private val repository: CustomerContactRepository
) {

    fun build(contact: CustomerContactEntity): Single<Boolean> {
        return repository.insertCustomerContact(contact)
    }
}
