/*
 * Converts rooftop entities between domain and database forms around a rooftop DAO; reads and
 * deletes run lazily inside a Single on subscription.
 */
package de.telnevio.data.customer.source.local

import app.database.consumption.CustomerRooftopDao
import customer.data.CustomerRooftop
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import io.reactivex.Single

@Suppress("EmptyFunctionBlock")
class CustomerRooftopLocalDataSource(private val rooftopDAO: CustomerRooftopDao) {

    fun insertRooftop(rooftopList: List<CustomerRooftopEntity>) {
        // Each row's copy gets the entity's list index as its first argument.
        rooftopDAO.insertAll(ArrayList(rooftopList.map { it.map().copy(rooftopList.indexOf(it)) }))
    }

    fun getRooftop(userId: String): Single<List<CustomerRooftopEntity>> {
        return Single.fromCallable { rooftopDAO.getAllByUserId(userId) }.map { it.map { dbEntity -> dbEntity.map() } }
    }

    fun deleteAll(): Single<Boolean> {
        // Emits true once the delete returns; a thrown exception becomes an error.
        return Single.fromCallable { rooftopDAO.deleteAll() }.map { true }
    }
}
