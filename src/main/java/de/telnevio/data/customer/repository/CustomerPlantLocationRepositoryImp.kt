/*
 * Bridges the plant location local data source to the domain repository. Inserts are deferred into
 * a Single, reads are retyped as nullable, and deleteAll passes the source's Int result through.
 */
package de.telnevio.data.customer.repository

import de.telnevio.data.customer.source.local.CustomerPlantLocationLocalDataSource
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository

import io.reactivex.Single

class CustomerPlantLocationRepositoryImp(
    private val localDataSource: CustomerPlantLocationLocalDataSource
) : CustomerPlantLocationRepository {

    override fun insertPlantLocation(contact: CustomerPlantLocationEntity): Single<Boolean> {
        return Single.fromCallable { localDataSource.insertLocation(contact); true }
    }

    override fun getPlantLocation(userId: String): Single<CustomerPlantLocationEntity?> {
        // The explicit type argument only widens the emitted value to nullable; each item passes
        // on unchanged.
        return localDataSource.getLocation(userId).map<CustomerPlantLocationEntity?> { it }
    }

    override fun deleteAll(): Single<Int> {
        return localDataSource.deleteAll()
    }

}
