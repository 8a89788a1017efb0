package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.repository.CustomerContactRepository
import io.reactivex.Single

/**
 * The customer contact stored for the user; a user without a stored contact gets an empty contact
 * carrying only the user id (Room's Single fails on an empty result).
 */
class GetCustomerContactUseCase(
    private val repository: CustomerContactRepository
) {

    fun build(userId: String): Single<CustomerContactEntity> {
        return repository.getCustomerContact(userId)
            .map { it ?: CustomerContactEntity(userId = userId) }
            .onErrorReturn { CustomerContactEntity(userId = userId) }
    }
}
