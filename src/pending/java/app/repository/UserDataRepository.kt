/*
 * Reads and writes a user's consumption details through source.primary and delegates settings and
 * login state to source.secondary. getUserData and saveUserData convert between ConsumptionRequest
 * rows and ConsumptionDetails with the same field pairing in both directions. A save followed by a
 * load therefore returns the saved values, provided both converters are edited together.
 */
package app.repository

import contract.PlantCacheApi
import de.telnevio.apps.android.core.Success
import app.holder3.PrimaryHolder
import app.model.ConsumptionDetails
import app.model.ConsumptionStatesEntity
import customer.data.ConsumptionRequest
import de.telnevio.apps.android.core.ApiResult as AppResult
import result.EmptyResult

class UserDataRepository(private val source: PrimaryHolder): PlantCacheApi {
    override fun getUserData(userId: String): AppResult<ConsumptionDetails> {
        val consumptionRequest = source.primary.getByUserId(userId)
        // A missing row gives EmptyResult, not an Error, so callers must handle three outcomes.
        return if (consumptionRequest != null) {
            Success(
                ConsumptionDetails(
                    userId = consumptionRequest.userId,
                    additionalConsumers = consumptionRequest.additionalConsumers,
                    feedInTariff = consumptionRequest.dailyProfileHigh,
                    selfConsumptionTariff = consumptionRequest.dailyProfileLow,
                    consumptionProfileId = consumptionRequest.consumptionProfileId,
                    annualConsumption = consumptionRequest.yearConsumptionKWh,
                    electricityTariff = consumptionRequest.yearConsumptionPeopleItem
                )
            )
        } else {
            EmptyResult
        }
    }
    /**
     * Nothing is returned, so any failure in insert reaches the caller as an exception.
     */
    override fun saveUserData(details: ConsumptionDetails) {
        source.primary.insert(
            ConsumptionRequest(
                userId = details.userId,
                additionalConsumers = details.additionalConsumers,
                dailyProfileHigh = details.feedInTariff,
                dailyProfileLow = details.selfConsumptionTariff,
                consumptionProfileId = details.consumptionProfileId,
                yearConsumptionKWh = details.annualConsumption,
                yearConsumptionPeopleItem = details.electricityTariff
            )
        )
    }
    override fun saveSettings(data: ConsumptionStatesEntity) {
        // Settings pass straight to source.secondary without conversion.
        source.secondary.saveSettings(data)
    }
    override fun loadSettings(): ConsumptionStatesEntity {
        return source.secondary.loadSettings()
    }
    override fun getLoginState(): AppResult<Boolean> {
        // The login state result from source.secondary is returned unchanged.
        return source.secondary.getLoginState()
    }
}
