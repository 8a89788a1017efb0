/*
 * Forwards rooftop lists between the domain layer and the local data source. It wraps the insert
 * in a deferred Single and passes reads and deletes straight through.
 */
package de.telnevio.data.customer.repository

import de.telnevio.data.customer.source.local.CustomerRooftopLocalDataSource
import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.domain.customer.repository.CustomerRooftopRepository

import io.reactivex.Single

class CustomerRooftopRepositoryImp(
    private val localDataSource: CustomerRooftopLocalDataSource
) : CustomerRooftopRepository {

    override fun insertCustomerRooftop(rooftopList: List<CustomerRooftopEntity>): Single<Boolean> {
        // The whole list goes to one insertRooftop call. The Single emits true once that call
        // returns, or fails with whatever it throws.
        return Single.fromCallable { localDataSource.insertRooftop(rooftopList); true }
    }

    override fun getCustomerRooftopList(userId: String): Single<List<CustomerRooftopEntity>> {
        return localDataSource.getRooftop(userId)
    }

    override fun deleteAll(): Single<Boolean> {
        return localDataSource.deleteAll()
    }
}
