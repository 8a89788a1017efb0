/*
 * Loads a plant's location and address from the monitoring API and keeps each parsed result in an
 * in-memory map owned by this instance. getPlantLocation serves a cached entry when one exists.
 * Otherwise it checks Connectivity and runs the Retrofit call synchronously.
 * parseSuccessfulResponse builds the PlantLocation with nested PlantAddressDetails and stores it.
 * Failures are returned as Error values and are never stored.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_MODEL_PARSING
import de.telnevio.sdk.Error.Reason.NO_INTERNET
import de.telnevio.sdk.Error.Reason.SERVER_CONNECTION
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Error.Reason.UNKNOWN
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PlantAddressDetails
import de.telnevio.sdk.entity.PlantLocation
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiPlantLocation
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class PlantLocationRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) : PlantLocationRepository {

    /**
     * Keys are plant ids read from responses. Entries never expire and are removed only by a
     * refresh for the same id.
     */
    private val cash = mutableMapOf<String, PlantLocation>()

    override fun getPlantLocation(plantId: String, refresh: Boolean): Result<PlantLocation> {
        if (refresh) {
            // Dropping the entry first means a refresh while offline returns NO_INTERNET and
            // leaves nothing cached for that id.
            cash.remove(plantId)
        }

        val cashedValue = cash[plantId]
        // A cached value is returned before the connectivity check, so it is still available
        // offline.
        if (cashedValue != null) {
            return Success(cashedValue)
        }

        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() blocks the calling thread until the server answers or the call fails.
                val response = monitoringApiService.getPlantLocation(plantId).execute()

                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    response.parseApiError()
                }
            } catch (e: Exception) {
                // Any other exception, including one thrown while mapping the body, becomes
                // UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                    is JsonParseException -> Error(API_MODEL_PARSING, e)
                    else -> Error(UNKNOWN, e)
                }
            }
        } else {
            Error(NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Only a null body or a null or empty plantId gives UNEXPECTED_API_RESULT. A null plantAddress
     * still yields an address object. Its strings are EMPTY, and its longitude, latitude and
     * elevation are 0.0, which reads the same as a real zero.
     */
    private fun parseSuccessfulResponse(response: Response<ApiPlantLocation>): Result<PlantLocation> = response.body()?.let { apiPlantLocation ->
        if (apiPlantLocation.plantId.isNullOrEmpty()) {
            Error(UNEXPECTED_API_RESULT, Throwable("Plant id in a plant location response is null or empty"))
        } else {
            Success(
                PlantLocation(
                    plantId = apiPlantLocation.plantId,
                    plantName = apiPlantLocation.plantName ?: NO_NAME,
                    plantDescription = apiPlantLocation.plantDescription ?: EMPTY,
                    planTimezone = apiPlantLocation.planTimezone ?: EMPTY,
                    plantCurrencyCode3 = apiPlantLocation.plantCurrencyCode3 ?: EMPTY,
                    plantAddress = PlantAddressDetails(
                        plantCountryName = apiPlantLocation.plantAddress?.plantCountryName ?: EMPTY,
                        plantFederalState = apiPlantLocation.plantAddress?.plantFederalState ?: EMPTY,
                        plantCity = apiPlantLocation.plantAddress?.plantCity ?: EMPTY,
                        plantZipCode = apiPlantLocation.plantAddress?.plantZipCode ?: EMPTY,
                        plantStreet = apiPlantLocation.plantAddress?.plantStreet ?: EMPTY,
                        plantStreetNo = apiPlantLocation.plantAddress?.plantStreetNo ?: EMPTY,
                        plantLongitude = apiPlantLocation.plantAddress?.plantLongitude ?: 0.0,
                        plantLatitude = apiPlantLocation.plantAddress?.plantLatitude ?: 0.0,
                        plantElevation = apiPlantLocation.plantAddress?.plantElevation ?: 0.0
                    )
                ).also {
                    // A later call with refresh false for this id returns this object without a
                    // network call.
                    cash[it.plantId] = it
                }
            )
        }
    } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiPlantLocation is null."))

    companion object {

        private const val NO_NAME = "No name"
        private const val EMPTY = ""
    }
}
