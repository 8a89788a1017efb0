/*
 * Contract for saving one customer contact, reading it back by user ID and clearing all contacts,
 * each wrapped in an RxJava Single.
 */
package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.CustomerContactEntity

import io.reactivex.Single

interface CustomerContactRepository {
    fun insertCustomerContact(contact: CustomerContactEntity): Single<Boolean>
    /**
     * The emitted contact is nullable, so callers must handle an absent contact.
     */
    fun getCustomerContact(userId: String): Single<CustomerContactEntity?>
    fun deleteAll(): Single<Boolean>
}
