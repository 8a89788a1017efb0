/*
 * Fetches a profitability calculation from the remote API and maps it to the SDK's Profitability
 * entity wrapped in a Result. getProfitability first asks Connectivity whether the device is
 * online, then runs the Retrofit call synchronously. A successful HTTP status is handed to
 * parseSuccessfulResponse, and any other status to parseApiError. Exceptions thrown inside the try
 * block, whether by the call or by the mapping, come back as Error values chosen by exception type
 * rather than propagating.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Profitability
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ProfitabilityApiService
import de.telnevio.sdk.rest.model.ApiProfitability
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class ProfitabilityRepositoryImpl(
    private val connectivity: Connectivity,
    private val profitabilityApiService: ProfitabilityApiService,
) : ProfitabilityRepository {

    override fun getProfitability(
        annualGeneration: Int,
        annualConsumption: Int,
        selfConsumptionQuota: Double,
        feedInTariff: Double,
        electricityTariff: Double,
        selfConsumptionTariff: Double,
        country: String,
    ): Result<Profitability> {
        // The check happens before the request is built, so no call is attempted while offline and
        // NO_INTERNET is returned with a fixed message.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() is synchronous, so the caller's thread waits for the whole network
                // round trip and the body conversion.
                val response = profitabilityApiService.getProfitability(
                    country = country,
                    annualGeneration = annualGeneration,
                    annualConsumption = annualConsumption,
                    selfConsumptionQuota = selfConsumptionQuota,
                    feedInTariff = feedInTariff,
                    electricityTariff = electricityTariff,
                    selfConsumptionTariff = selfConsumptionTariff
                ).execute()
                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // Timeouts and unresolvable hosts map to SERVER_CONNECTION, and Gson parse
                // failures of the body map to API_MODEL_PARSING. Every other exception, including
                // other IOException subclasses, becomes UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)
                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Turns a 2xx response into a Result, treating a null body as UNEXPECTED_API_RESULT.
     */
    private fun parseSuccessfulResponse(response: Response<ApiProfitability>): Result<Profitability> {
        val body = response.body()
        return if (body != null) {
            val feedInRenumeration = body.annualFeedInRenumeration
            val selfConsumptionImpact = body.annualSelfConsumptionImpact
            // Both amounts must be present. A body with either field null is reported as
            // UNEXPECTED_API_RESULT rather than defaulting to zero.
            if (feedInRenumeration != null && selfConsumptionImpact != null) {
                Success(
                    Profitability(
                        annualFeedInRenumeration = feedInRenumeration.toDouble(),
                        annualSelfConsumptionImpact = selfConsumptionImpact.toDouble()
                    )
                )
            } else {
                Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("AnnualFeedInRenumeration or AnnualSelfConsumptionImpact is null/missed from the Profitability response")
                )
            }
        } else {
            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiProfitability is null."))
        }
    }
}
