/*
 * Fetches tariff settings for a country from ProfitabilityApiService and turns them into a Tariffs
 * object. getPlantTariffs delegates straight to getTariffsFromApi. That method checks
 * connectivity, runs the request synchronously and maps every thrown Exception to an Error reason
 * instead of propagating it. parseSuccessfulResponse then fills the tariffs from the body.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Tariffs
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ProfitabilityApiService
import de.telnevio.sdk.rest.model.ApiSettings
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class TariffsRepositoryImpl(
    private val connectivity: Connectivity,
    private val settingsApiService: ProfitabilityApiService,
) : TariffsRepository {

    override fun getPlantTariffs(country: String): Result<Tariffs> {
        return getTariffsFromApi(country)
    }

    /**
     * Gets the tariffs objects from API and maps the result to SDK model.
     */
    private fun getTariffsFromApi(country: String): Result<Tariffs> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response = settingsApiService.getSettings(country).execute()
                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // A timeout or unknown host gives SERVER_CONNECTION, a Gson parse failure gives
                // API_MODEL_PARSING, and anything else, including other IOExceptions, gives
                // UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException ->
                        Error(Error.Reason.SERVER_CONNECTION, e)

                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiSettings>): Result<Tariffs> {
        val apiSettings = response.body()
        return if (apiSettings != null) {
            Success(
                Tariffs(
                    electricityTariff = apiSettings.electricityTariff ?: 0.0,
                    feedInTariff = apiSettings.feedInTariff ?: 0.0,
                    tariffIncrease = 1.0, // fixed value, not taken from the API settings
                ),
            )
        } else {
            // Reached when a response is successful but has no body, such as a 204 reply.
            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiSettings is null."))
        }
    }
}
