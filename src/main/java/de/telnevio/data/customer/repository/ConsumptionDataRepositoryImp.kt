/*
 * Adapts the consumption local data source to the domain repository, passing each call straight
 * through with no state of its own. Inserts and prefs saves drop a null argument, and details read
 * by user id go through the imported map extension on each emission.
 */
package de.telnevio.data.customer.repository

import de.telnevio.data.customer.source.local.ConsumptionDataLocalDataSource
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import de.telnevio.domain.customer.repository.ConsumptionDataRepository

import io.reactivex.Single

class ConsumptionDataRepositoryImp(
    private val localDataSource: ConsumptionDataLocalDataSource
) : ConsumptionDataRepository {

    override fun insertConsumptionDetails(consumptionDetails: ConsumptionDetails?) {
        // A null argument returns early, so nothing reaches the data source.
        localDataSource.insertConsumptionDetails(consumptionDetails ?: return)
    }

    override fun saveDataToPrefs(data: ConsumptionStatesEntity?) {
        localDataSource.saveConsData(data ?: return)
    }

    override fun getDataFromPrefs(): ConsumptionStatesEntity {
        return localDataSource.getConsData()
    }

    override fun getConsumptionDetails(userId: String): Single<ConsumptionDetails> {
        return localDataSource.getConsumptionDetails(userId).map { it.map() }
    }

    override fun deleteDataFromPrefs(): Single<Boolean> {
        return localDataSource.deleteConsData()
    }

}
