/*
 * Wraps the local contact data source for the domain layer. It turns the synchronous insert into a
 * Single and widens the read result to a nullable type.
 */
package de.telnevio.data.customer.repository

import de.telnevio.data.customer.source.local.CustomerContactLocalDataSource
import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.repository.CustomerContactRepository

import io.reactivex.Single

class CustomerContactRepositoryImp(
    private val localDataSource: CustomerContactLocalDataSource
) : CustomerContactRepository {

    override fun insertCustomerContact(contact: CustomerContactEntity): Single<Boolean> {
        // The insert runs only when the Single is subscribed. If it throws, the exception becomes
        // onError; otherwise the Single emits true.
        return Single.fromCallable { localDataSource.insertContact(contact); true }
    }

    override fun getCustomerContact(userId: String): Single<CustomerContactEntity?> {
        return localDataSource.getContact(userId).map<CustomerContactEntity?> { it }
    }

    override fun deleteAll(): Single<Boolean> {
        return localDataSource.deleteAll()
    }

}
