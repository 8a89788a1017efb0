package de.telnevio.data.customer.source.local

import de.telnevio.data.customer.source.local.dao.CustomerPlantLocationDAO
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import io.reactivex.Single

/**
 * Plant locations are stored per user and mapped between domain and database forms.
 */
class CustomerPlantLocationLocalDataSource(
        private val locationDao: CustomerPlantLocationDAO) {

    fun insertLocation(location: CustomerPlantLocationEntity) {
        locationDao.insertPlantLocation(location.map())
    }

    /**
     * The returned Single follows the DAO's behaviour when no row exists for userId.
     */
    fun getLocation(userId: String): Single<CustomerPlantLocationEntity> {
        return locationDao.getPlantLocation(userId).map { it.map() }
    }

    fun deleteAll() = locationDao.deleteAll()

}
