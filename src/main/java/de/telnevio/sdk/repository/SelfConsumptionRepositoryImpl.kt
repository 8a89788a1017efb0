/*
 * Requests a self-consumption estimate for given annual generation, annual consumption,
 * consumption profile and battery flag, then maps the reply to a SelfConsumption entity. It
 * follows the same sequence as the profitability repositories. It checks connectivity, runs a
 * synchronous Retrofit call, then parses a successful status or passes any other status to
 * parseApiError. Exceptions raised inside the try block are mapped to Error reasons by type.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.SelfConsumption
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ProfitabilityApiService
import de.telnevio.sdk.rest.model.ApiSelfConsumption
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class SelfConsumptionRepositoryImpl(
    private val connectivity: Connectivity,
    private val profitabilityApiService: ProfitabilityApiService,
) : SelfConsumptionRepository {

    override fun getSelfConsumption(
        annualGeneration: Int,
        annualConsumption: Int,
        profileId: String,
        withBattery: Boolean,
    ): Result<SelfConsumption> {
        // When offline, no request is built and NO_INTERNET is returned with a fixed message.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // Blocks the calling thread until the response has been received and converted.
                val response = profitabilityApiService.getSelfConsumption(
                    annualGeneration = annualGeneration,
                    annualConsumption = annualConsumption,
                    profileId = profileId,
                    withBattery = withBattery
                ).execute()
                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // SocketTimeoutException and UnknownHostException become SERVER_CONNECTION, and
                // Gson's JsonParseException becomes API_MODEL_PARSING. Any other exception falls
                // into UNKNOWN.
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
     * Both quota and purchased electricity are required, and a missing one gives
     * UNEXPECTED_API_RESULT. A null body gives the same reason with a different message, so the
     * message tells the two cases apart.
     */
    private fun parseSuccessfulResponse(response: Response<ApiSelfConsumption>): Result<SelfConsumption> {
        val body = response.body()
        return if (body != null) {
            val selfConsumptionQuota = body.selfConsumptionQuota
            val purchasedElectricity = body.purchasedElectricity
            if (selfConsumptionQuota != null && purchasedElectricity != null) {
                Success(
                    SelfConsumption(
                        selfConsumptionQuota = selfConsumptionQuota.toDouble(),
                        purchasedElectricity = purchasedElectricity.toInt()
                    )
                )
            } else {
                Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("SelfConsumptionQuota or purchasedElectricity is null/missed from self consumption response")
                )
            }

        } else {
            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiSelfConsumption is null."))
        }
    }
}
