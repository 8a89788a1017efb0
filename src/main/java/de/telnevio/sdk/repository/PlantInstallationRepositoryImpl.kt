/*
 * Loads a plant's installation data from the monitoring API and keeps each successfully parsed
 * result in an in-memory map owned by this instance. getPlantInstallation checks the map first,
 * then Connectivity, then runs the Retrofit call synchronously. parseSuccessfulResponse fills
 * missing values with placeholders and stores the result in the map. Failures are returned as
 * Error values and are never cached.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_MODEL_PARSING
import de.telnevio.sdk.Error.Reason.NO_INTERNET
import de.telnevio.sdk.Error.Reason.SERVER_CONNECTION
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Error.Reason.UNKNOWN
import de.telnevio.sdk.NO_DATE
import de.telnevio.sdk.NO_INT
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PlantInstallation
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiPlantInstallation
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException
import retrofit2.Response

internal class PlantInstallationRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) : PlantInstallationRepository {

    /**
     * Entries have no size limit or expiry, so they stay until a refresh request for the same id
     * removes them.
     */
    private val cache = mutableMapOf<String, PlantInstallation>()

    companion object {

        private const val NO_NAME = "No name"
        private const val EMPTY_LINE = "-"
    }

    override fun getPlantInstallation(plantId: String, refresh: Boolean): Result<PlantInstallation> {
        if (refresh) {
            // Removing the entry before the lookup forces a network load. If that load fails, the
            // old value is already gone, so the caller gets an error instead of stale data.
            cache.remove(plantId)
        }

        val cachedValue = cache[plantId]
        // A hit returns before the connectivity check, so cached data stays available offline.
        if (cachedValue != null) {
            return Success(cachedValue)
        }

        if (!connectivity.isConnectedToInternet()) {
            return Error(NO_INTERNET, Throwable("No internet connection"))
        }

        return try {
            val response = monitoringApiService.getPlantInstallation(plantId).execute()

            if (response.isSuccessful) {
                parseSuccessfulResponse(response)
            } else {
                response.parseApiError()
            }
        } catch (e: Exception) {
            // Other IO errors, and anything thrown while building the entity, become UNKNOWN. Date
            // parse errors are handled in place and never reach this point.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                is JsonParseException -> Error(API_MODEL_PARSING, e)
                else -> Error(UNKNOWN, e)
            }
        }
    }

    /**
     * Only a null body or a null or empty plantId is rejected. Missing numbers become Double.NaN,
     * which is unequal even to itself, so callers must test these values with isNaN.
     */
    private fun parseSuccessfulResponse(response: Response<ApiPlantInstallation>): Result<PlantInstallation> = response.body()?.let { apiPlantsValue ->

        if (apiPlantsValue.plantId.isNullOrEmpty()) {
            Error(UNEXPECTED_API_RESULT, Throwable("Plant id in a plant installation response is null or empty"))
        } else {
            Success(
                PlantInstallation(
                    plantId = apiPlantsValue.plantId,
                    plantName = apiPlantsValue.plantName ?: NO_NAME,
                    plantDescription = apiPlantsValue.plantDescription ?: EMPTY_LINE,
                    plantPeakPower = apiPlantsValue.plantPeakPower ?: Double.NaN,
                    plantDcPowerInputMax = apiPlantsValue.plantDcPowerInputMax ?: Double.NaN,
                    plantFeedInTariff = apiPlantsValue.plantFeedInTariff ?: Double.NaN,
                    plantStartUpUtc = try {
                        // A malformed string becomes NO_DATE, the same as a missing one. The
                        // default ISO local date-time format accepts no offset or zone, so a
                        // string with a suffix such as Z also ends here.
                        apiPlantsValue.plantStartUpUtc?.let { LocalDateTime.parse(it) } ?: NO_DATE
                    } catch (e: DateTimeParseException) {
                        NO_DATE
                    },
                    orientTrackingH = apiPlantsValue.plantOrientation?.orientTrackingH ?: false,
                    orientTrackingV = apiPlantsValue.plantOrientation?.orientTrackingV ?: false,
                    orientAzimuth = apiPlantsValue.plantOrientation?.orientAzimuth ?: NO_INT,
                    orientCollectorSlope = apiPlantsValue.plantOrientation?.orientCollectorSlope ?: NO_INT
                ).also {
                    // The entry is keyed by the plantId in the response. A later call therefore
                    // finds it only when that id equals the requested one.
                    cache[it.plantId] = it
                }
            )
        }
    } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiPlantInstallation is null."))
}
