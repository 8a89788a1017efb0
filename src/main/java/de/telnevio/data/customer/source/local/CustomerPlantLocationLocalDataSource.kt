/*
 * Saves and loads a customer plant location through a DAO, mapping between domain and DAO models.
 * Insert runs synchronously, while the lookup and the delete run lazily inside Singles.
 */
package de.telnevio.data.customer.source.local

import app.database.consumption.CustomerPlantLocationDao as CustomerPlantLocationDAO
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import io.reactivex.Single

class CustomerPlantLocationLocalDataSource(
        private val locationDao: CustomerPlantLocationDAO) {

    fun insertLocation(location: CustomerPlantLocationEntity) {
        locationDao.insert(location.map())
    }

    fun getLocation(userId: String): Single<CustomerPlantLocationEntity> {
        // A null lookup result makes fromCallable emit an error rather than a value.
        return Single.fromCallable { locationDao.getByUserId(userId) }.map { it.map() }
    }

    /**
     * Emits 0 after clearing all locations, whatever the DAO returns.
     */
    fun deleteAll(): Single<Int> = Single.fromCallable { locationDao.deleteAll() }.map { 0 }

}
