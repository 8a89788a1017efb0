/*
 * Fetches one plant's configuration with a blocking Retrofit call and turns it into a
 * PlantConfiguration with a Setup level. It also remembers the last successfully parsed result for
 * one plant. getPlantConfiguration first checks the cache, then connectivity, and then runs the
 * call through the Call extension. That extension maps exceptions to Error reasons and passes a
 * successful response to parseSuccessfulResponse. The parser is the only place a value is written
 * into the cache, so the cache holds either the latest parsed configuration or null.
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
import de.telnevio.sdk.entity.PlantConfiguration
import de.telnevio.sdk.entity.Setup.FULL
import de.telnevio.sdk.entity.Setup.MINIMAL
import de.telnevio.sdk.entity.Setup.NO_BATTERY
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ConfigurationApiService
import de.telnevio.sdk.rest.model.ApiConfiguration
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

internal class PlantConfigurationRepositoryImpl(
    private val connectivity: Connectivity,
    private val configurationApiService: ConfigurationApiService
) : PlantConfigurationRepository {

    /**
     * Holds at most one plant's configuration. A request with refresh set, or for a different
     * plantId, clears it before fetching.
     */
    private var cache: PlantConfiguration? = null

    override fun getPlantConfiguration(plantId: String, refresh: Boolean): Result<PlantConfiguration> {
        // A hit needs refresh false and a matching plantId. An empty cache yields a null plantId,
        // which never equals the non-null argument, so it falls through to a fetch.
        if (!refresh && cache?.plantId == plantId) {
            return Success(cache!!)
        } else {
            // Cleared before the fetch, so a failed refresh or a request for another plant leaves
            // no older configuration behind.
            cache = null
        }
        return when {
            connectivity.isConnectedToInternet() -> {
                // execute() inside the extension blocks the calling thread until the response or
                // an exception arrives.
                configurationApiService.getPlantConfiguration(plantId).getPlantConfiguration(plantId)
            }
            else -> {
                Error(NO_INTERNET, Throwable("No internet connection"))
            }
        }
    }

    /**
     * Timeouts and unknown hosts become SERVER_CONNECTION, Gson parse failures become
     * API_MODEL_PARSING, and any other exception becomes UNKNOWN. A non-2xx response is turned
     * into a result by parseApiError.
     */
    private fun Call<ApiConfiguration>.getPlantConfiguration(plantId: String): Result<PlantConfiguration> {
        return try {
            val response = execute()
            when (response.isSuccessful) {
                true -> parseSuccessfulResponse(response)
                false -> response.parseApiError()
            }
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                is JsonParseException -> Error(API_MODEL_PARSING, e)
                else -> Error(reason = UNKNOWN, throwable = e)
            }
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiConfiguration>): Result<PlantConfiguration> {

        // A successful status with no body is reported as UNEXPECTED_API_RESULT rather than
        // treated as an empty configuration.
        val apiConfiguration = response.body() ?: return Error(
            reason = UNEXPECTED_API_RESULT, throwable = Throwable("ApiConfiguration is null.")
        )
        val plantId = apiConfiguration.plantId
        val plantWithBattery = apiConfiguration.plantWithBattery
        val plantWithPV = apiConfiguration.plantWithPV
        val plantWithEnergyMeter = apiConfiguration.plantWithEnergyMeter

        // All four fields are required; only plantName is optional and defaults to "No name".
        if (plantId != null && plantWithBattery != null && plantWithPV != null && plantWithEnergyMeter != null) {
            // For example, PV true, meter true, battery false gives NO_BATTERY. PV true, meter
            // false, battery true gives MINIMAL, because both upper cases need PV and the meter.
            val setup = when {
                plantWithPV && plantWithEnergyMeter && plantWithBattery -> FULL
                plantWithPV && plantWithEnergyMeter && !plantWithBattery -> NO_BATTERY
                else -> MINIMAL
            }
            val configuration = PlantConfiguration(plantId, apiConfiguration.plantName ?: "No name", setup)
            // Stored only after every required field passed, so a malformed response never reaches
            // the cache.
            cache = configuration
            return Success(configuration)
        }
        return Error(
            reason = UNEXPECTED_API_RESULT,
            throwable = Throwable("Some required fields of a configuration response are null, empty or missed")
        )
    }
}
