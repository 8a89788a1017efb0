/*
 * Fetches one plant's live energy balance and keeps the last good result in memory.
 * getLiveEnergyBalance first decides whether the cached balance can be reused. Otherwise it checks
 * connectivity, calls the API synchronously and maps the outcome to a Result.
 * parseSuccessfulResponse validates the body and is the only place that fills the cache and sets
 * its flag.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.CurrentEnergyBalance
import de.telnevio.sdk.entity.PlantStatus
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.LiveApiService
import de.telnevio.sdk.rest.model.ApiLive
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.threeten.bp.LocalDateTime
import retrofit2.Response

internal class LiveEnergyBalanceRepositoryImpl(
    private val connectivity: Connectivity,
    private var liveApiService: LiveApiService
) : LiveEnergyBalanceRepository {

    /**
     * Kept after later failed fetches, but returned only while isCacheValid is true.
     */
    private var cache: CurrentEnergyBalance? = null
    /**
     * Cleared by a refresh or a plant id mismatch and set again only by a valid response, so after
     * a failed fetch the next call goes to the network again.
     */
    private var isCacheValid = false

    override fun getLiveEnergyBalance(
        plantId: String,
        refresh: Boolean
    ): Result<CurrentEnergyBalance> {
        // Without refresh, a cache that belongs to another plant is invalidated; for example, a
        // cached "A" and a request for "B" forces a fetch.
        if (refresh) {
            isCacheValid = false
        } else {
            cache?.run {
                if (this.plantId != plantId) {
                    isCacheValid = false
                }
            }
        }
        if (isCacheValid) {
            return Success(cache!!)
        }

        // When offline, returns NO_INTERNET without calling the API or touching the cache.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() blocks the calling thread until a response or an exception arrives.
                val apiCallEnergyBalance = liveApiService.getEnergyBalance(plantId).execute()
                if (apiCallEnergyBalance.isSuccessful) {
                    parseSuccessfulResponse(apiCallEnergyBalance)
                } else {
                    parseApiError(apiCallEnergyBalance)
                }
            } catch (e: Exception) {
                // Timeouts and unknown hosts map to SERVER_CONNECTION, Gson parse failures to
                // API_MODEL_PARSING and any other Exception to UNKNOWN, so no Exception reaches
                // the caller.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> de.telnevio.sdk.Error(
                        Error.Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> de.telnevio.sdk.Error(
                        Error.Reason.API_MODEL_PARSING,
                        e
                    )
                    else -> de.telnevio.sdk.Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            de.telnevio.sdk.Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    private fun parseSuccessfulResponse(apiCallEnergyBalance: Response<ApiLive>): Result<CurrentEnergyBalance> {
        return apiCallEnergyBalance.body()?.let { apiLive ->
            val lastUpdateDateTime: LocalDateTime? = try {
                // Expects an ISO local date-time. Any exception from parsing, including one for a
                // missing time, yields null, and null fails the check below.
                LocalDateTime.parse(apiLive.set?.time)
            } catch (exception: Exception) {
                null
            }

            // A balance is built only when set, plant, a parsed time and a non-empty plant id are
            // all present. Otherwise UNEXPECTED_API_RESULT is returned and the previous cache is
            // left as it was.
            if (apiLive.set != null &&
                apiLive.plant != null &&
                lastUpdateDateTime != null &&
                !apiLive.plant.plantId.isNullOrEmpty()
            ) {
                isCacheValid = true

                // Status strings must match exactly, so "ok" or any unlisted value becomes
                // UNKNOWN. Missing numbers become Double.NaN rather than 0, and a missing name
                // becomes "No name".
                val currentEnergyBalance = CurrentEnergyBalance(
                    plantStatus = when (apiLive.status) {
                        "Off" -> PlantStatus.OFF
                        "Warning" -> PlantStatus.WARNING
                        "Alarm" -> PlantStatus.ALARM
                        "Ok" -> PlantStatus.OK
                        "CommunicationFault" -> PlantStatus.COMMUNICATION_FAULT
                        "CommunicationMonitoringFault" -> PlantStatus.COMMUNICATION_MONITORING_FAULT
                        "Unknown" -> PlantStatus.UNKNOWN
                        else -> PlantStatus.UNKNOWN
                    },
                    plantId = apiLive.plant.plantId,
                    plantName = apiLive.plant.plantName ?: "No name",
                    time = lastUpdateDateTime,
                    //Power flow data
                    pvGeneration = apiLive.set.pvGeneration?.toDouble() ?: Double.NaN,
                    directConsumption = apiLive.set.directConsumption?.toDouble() ?: Double.NaN,
                    totalConsumption = apiLive.set.totalConsumption?.toDouble() ?: Double.NaN,
                    batteryCharging = apiLive.set.batteryCharging?.toDouble() ?: Double.NaN,
                    batteryDischarging = apiLive.set.batteryDischarging?.toDouble() ?: Double.NaN,
                    batteryStateOfCharge = apiLive.set.batteryStateOfCharge?.toDouble() ?: Double.NaN,
                    gridFeedIn = apiLive.set.gridFeedIn?.toDouble() ?: Double.NaN,
                    gridConsumption = apiLive.set.gridConsumption?.toDouble() ?: Double.NaN,

                    //KPIs
                    totalGeneration = apiLive.set.totalGeneration?.toDouble() ?: Double.NaN,
                    selfConsumption = apiLive.set.selfConsumption?.toDouble() ?: Double.NaN,
                    autarkyRate = apiLive.set.autarkyRate?.toDouble() ?: Double.NaN,
                    selfConsumptionRate = apiLive.set.selfConsumptionRate?.toDouble() ?: Double.NaN
                )
                // Later calls for this plant id without refresh return this object.
                cache = currentEnergyBalance
                Success(currentEnergyBalance)
            } else {
                de.telnevio.sdk.Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("Some required fields of a live data response are null, empty or missed")
                )
            }
        } ?: de.telnevio.sdk.Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiLive is null."))
    }
}
