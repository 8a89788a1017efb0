/*
 * Keeps customer consumption data in two stores. Detailed records go through a DAO: they are
 * converted with map and request on insert, and with details on read. Consumption UI state is
 * saved in a preferences object. Inserts and preference saves run synchronously on the calling
 * thread, and only the detail read is deferred into a Single.
 */
package de.telnevio.data.customer.source.local

import app.database.consumption.ConsumptionDao
import de.telnevio.data.customer.source.local.entities.ConsumptionDetailsDBEntity
import de.telnevio.data.customer.source.local.mapper.map
import de.telnevio.data.customer.source.local.mapper.details
import de.telnevio.data.customer.source.local.mapper.request
import de.telnevio.data.customer.source.local.pref.ConsumptionUiPreferences
import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import io.reactivex.Single

class ConsumptionDataLocalDataSource(private val consumptionDAO: ConsumptionDao,
                                     private val consumptionSharedPref: ConsumptionUiPreferences) {

    fun insertConsumptionDetails(consumptionDetails: ConsumptionDetails): Long {
        // The Long returned by the DAO is passed through unchanged.
        return consumptionDAO.insert(
                consumptionDetails.map().request())
    }

    fun saveConsData(data: ConsumptionStatesEntity) {
        consumptionSharedPref.saveConsData(data)
    }

    fun getConsData(): ConsumptionStatesEntity {
        return consumptionSharedPref.getConsData()
    }

    /**
     * Returns the preferences object's own Single, so when deletion happens depends on that
     * object.
     */
    fun deleteConsData(): Single<Boolean> {
        return consumptionSharedPref.deleteConsData()
    }

    fun getConsumptionDetails(userId: String): Single<ConsumptionDetailsDBEntity> {
        // fromCallable defers the lookup until subscription and emits any exception thrown there
        // as an error.
        return Single.fromCallable { consumptionDAO.getByUserId(userId).details() }
    }
}
