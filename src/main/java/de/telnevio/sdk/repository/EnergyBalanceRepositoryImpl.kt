/*
 * Fetches the latest energy balance of a plant from the REST service and keeps the last successful
 * result as a single-entry cache. getRecentEnergyBalance first decides whether that cache can be
 * reused. If not, and the device is online, it runs the call synchronously and hands a successful
 * response to parseSuccessfulResponse, which validates it, builds the entity and fills the cache.
 * Failures come back as Error values with a Reason instead of being thrown.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.CurrentEnergyBalance
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.EnergyBalanceApiService
import de.telnevio.sdk.rest.model.ApiMonitoring
import de.telnevio.sdk.rest.model.ApiSet

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.threeten.bp.LocalDateTime

import retrofit2.Response

/**
 * Energy balance retrieval from REST
 *
 * @property connectivity Connection state
 * @property energyBalanceApiService retrofit service interface
 */
internal class EnergyBalanceRepositoryImpl(
    private val connectivity: Connectivity,
    private var energyBalanceApiService: EnergyBalanceApiService
) : EnergyBalanceRepository {

    /**
     * Holds the last successfully parsed balance; it stays uninitialized until the first success,
     * so every read is guarded by isInitialized or by isCacheValid.
     */
    private lateinit var cache: CurrentEnergyBalance

    /**
     * Set to true only after a successful parse, so a true value implies that cache is
     * initialized.
     */
    private var isCacheValid: Boolean = false

    /**
     * Get the most recent energy balance measure
     *
     * @param plantId plant identifier
     * @param refresh force data refreshing
     */
    override fun getRecentEnergyBalance(
        plantId: String,
        refresh: Boolean
    ): Result<CurrentEnergyBalance> {
        // A forced refresh or a request for another plant invalidates the cache; for example, a
        // cached balance for plant "A" is not returned when plant "B" is requested.
        if (refresh) {
            isCacheValid = false
        } else if (::cache.isInitialized && cache.plantId != plantId) {
            isCacheValid = false
        }

        if (isCacheValid) return Success(cache)

        // When offline, no request is made, NO_INTERNET is returned and the cache state stays as
        // it is.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() blocks the calling thread until the response arrives.
                val response: Response<ApiMonitoring> =
                    energyBalanceApiService.getRecentEnergyBalance(plantId).execute()
                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else parseApiError(response)
            } catch (e: Exception) {
                // Timeouts and unresolved hosts map to SERVER_CONNECTION, JSON errors to
                // API_MODEL_PARSING and anything else to UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> Error(Reason.API_MODEL_PARSING, e)
                    else -> Error(Reason.UNKNOWN, e)
                }
            }
        } else Error(Reason.NO_INTERNET, Throwable("No internet connection"))
    }

    private fun parseSuccessfulResponse(response: Response<ApiMonitoring>): Result<CurrentEnergyBalance> {
        val monitoring: ApiMonitoring = response.body()
            ?: return Error(
                Reason.UNEXPECTED_API_RESULT,
                Throwable("ApiMonitoring is null.")
            )

        // Only the first set is used; an empty list makes first() throw, and a missing or
        // malformed time makes parsing fail, so both yield null here and the check below rejects
        // the response.
        val measureTimeStamp = try {
            LocalDateTime.parse(monitoring.setList?.first()?.time)
        } catch (e: Exception) {
            null
        }

        if (monitoring.setList.isNullOrEmpty() || monitoring.plant == null || measureTimeStamp == null || monitoring.plant?.plantId.isNullOrEmpty()) {
            return Error(
                Reason.UNEXPECTED_API_RESULT,
                Throwable("Some required fields of a monitoring response are null, empty or missed")
            )
        }
        // Each absent measurement becomes Double.NaN; the entity is stored in cache before
        // isCacheValid becomes true.
        return Success(
            CurrentEnergyBalance(
                plantId = monitoring.plant!!.plantId ?: "",
                plantName = monitoring.plant!!.plantName ?: "No name",
                time = measureTimeStamp,
                pvGeneration = monitoring.setList!![0].pvGeneration ?: Double.NaN,
                directConsumption = monitoring.setList!![0].directConsumption ?: Double.NaN,
                totalConsumption = monitoring.setList!![0].totalConsumption ?: Double.NaN,
                batteryCharging = monitoring.setList!![0].batteryCharging ?: Double.NaN,
                batteryDischarging = monitoring.setList!![0].batteryDischarging ?: Double.NaN,
                batteryStateOfCharge = monitoring.setList!![0].batteryStateOfCharge ?: Double.NaN,
                gridFeedIn = monitoring.setList!![0].gridFeedIn ?: Double.NaN,
                gridConsumption = monitoring.setList!![0].gridConsumption ?: Double.NaN,
                totalGeneration = monitoring.setList!![0].totalGeneration ?: Double.NaN,
                selfConsumption = monitoring.setList!![0].selfConsumption ?: Double.NaN,
                autarkyRate = monitoring.setList!![0].autarkyRate ?: Double.NaN,
                selfConsumptionRate = monitoring.setList!![0].selfConsumptionRate ?: Double.NaN
            ).also { cache = it }

        ).also { isCacheValid = true }

    }
}
