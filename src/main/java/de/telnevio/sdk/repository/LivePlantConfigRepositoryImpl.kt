/*
 * Looks up whether a plant has live data and caches the last valid configuration.
 * getLivePlantConfig invalidates the cache when it belongs to a different plant and returns it
 * while it is valid. Otherwise it checks connectivity and calls the API synchronously.
 * parseSuccessfulResponse is the only place that marks the cache valid. There is no refresh
 * parameter, so once a configuration is cached, repeat calls for the same plant id are answered
 * from memory.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.LiveApiService
import de.telnevio.sdk.rest.model.ApiLivePlantConfig
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class LivePlantConfigRepositoryImpl(
    private val connectivity: Connectivity,
    private var liveApiService: LiveApiService
) : LivePlantConfigRepository {

    /**
     * Holds the whole API model of the last valid response; its plant id decides whether it can be
     * reused.
     */
    private var cache: ApiLivePlantConfig? = null
    private var isCacheValid = false

    override fun getLivePlantConfig(plantId: String): Result<Boolean> {
        // Only a plant mismatch clears the flag here; for example, a cached "A" with a request for
        // "A" keeps it.
        cache?.run {
            if (this.plant?.plantId != plantId) {
                isCacheValid = false
            }
        }
        if (isCacheValid) {
            return Success(cache!!.plantWithLiveData ?: false)
        }

        // When offline, returns NO_INTERNET and leaves the cache and flag untouched.
        return if (connectivity.isConnectedToInternet()) {
            try {
                val apiCallPlantConfig = liveApiService.getLiveConfiguration(plantId).execute()
                if (apiCallPlantConfig.isSuccessful) {
                    parseSuccessfulResponse(apiCallPlantConfig)
                } else {
                    parseApiError(apiCallPlantConfig)
                }
            } catch (e: Exception) {
                // Maps exceptions the same way as the other live repositories, so no Exception
                // reaches the caller.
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

    private fun parseSuccessfulResponse(apiCallPlantConfig: Response<ApiLivePlantConfig>): Result<Boolean> {
        // Requires plantWithLiveData and a non-null plant id; an empty plant id still passes. If
        // the check fails, UNEXPECTED_API_RESULT is returned and the previous cache is kept.
        return apiCallPlantConfig.body()?.let { apiLivePlantConfig ->
            if (apiLivePlantConfig.plantWithLiveData != null &&
                apiLivePlantConfig.plant?.plantId != null
            ) {
                isCacheValid = true
                cache = apiLivePlantConfig
                Success(apiLivePlantConfig.plantWithLiveData ?: false)
            } else {
                de.telnevio.sdk.Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("Some required fields of a live data response are null, empty or missed")
                )
            }
        } ?: de.telnevio.sdk.Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiLive is null."))
    }
}
