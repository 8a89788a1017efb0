/*
 * Stores and reads a customer contact through a DAO, converting between the domain entity and the
 * DAO model with map. Insert runs synchronously, while reads and deletes are deferred into
 * Singles.
 */
package de.telnevio.data.customer.source.local

import app.database.consumption.CustomerContactDao as CustomerContactDAO
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.CustomerContactEntity
import io.reactivex.Single

class CustomerContactLocalDataSource(private val contactDAO: CustomerContactDAO) {

    fun insertContact(contact: CustomerContactEntity) {
        contactDAO.insert(contact.map())
    }

    fun getContact(userId: String): Single<CustomerContactEntity> {
        // If the DAO returns null, fromCallable signals an error instead of emitting.
        return Single.fromCallable { contactDAO.getByUserId(userId) }.map { it.map() }
    }

    fun deleteAll(): Single<Boolean> {
        // Emits true once deleteAll returns without throwing; the DAO's result is discarded.
        return Single.fromCallable { contactDAO.deleteAll() }.map { true }
    }

}
