/*
 * Fetches planning settings and profitability calculations over the network, each returned as a
 * Result. Both public methods follow the same path: a connectivity check, then a synchronous
 * Retrofit call. A 2xx response goes to a per-endpoint parser and any other response goes to
 * parseApiError, while thrown exceptions are mapped to error reasons. Calculations are copied
 * field by field into ProfitabilityCalculation, while settings conversion is left to the API
 * model's own map().
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error as SMAError
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PlanningSettings
import de.telnevio.sdk.entity.ProfitabilityCalculation
import de.telnevio.sdk.entity.ProfitabilityParams
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.PlanningApiService
import de.telnevio.sdk.rest.model.ApiPlanningSettings
import de.telnevio.sdk.rest.model.ApiProfitabilityCalculation
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class PlanningRepositoryImpl(
    private val connectivity: Connectivity,
    private val planningApiService: PlanningApiService
) : PlanningRepository {

    override fun getCalculation(params: ProfitabilityParams): Result<ProfitabilityCalculation> {
        // When offline, no request is made and NO_INTERNET is returned.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // params is passed unchanged to the service.
                val call = planningApiService.getCalculation(params)
                val response = call.execute()
                return if (response.isSuccessful) {
                    parseSuccessfulCalcResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // Timeouts and unknown hosts map to SERVER_CONNECTION, Gson failures map to
                // API_MODEL_PARSING, and everything else maps to UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is java.net.UnknownHostException -> SMAError(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> SMAError(
                        Reason.API_MODEL_PARSING,
                        e
                    )
                    else -> SMAError(
                        Reason.UNKNOWN,
                        e
                    )
                }
            }
        } else {
            SMAError(
                Reason.NO_INTERNET,
                Throwable("No internet connection")
            )
        }
    }

    override fun getPlanningSettings(culture: String): Result<PlanningSettings> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                // culture is passed unchanged to the settings endpoint.
                val call = planningApiService.getSettings(culture)
                val response = call.execute()
                return if (response.isSuccessful) {
                    parseSuccessfulSetResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // Uses the same exception classification as getCalculation.
                when (e) {
                    is SocketTimeoutException, is java.net.UnknownHostException -> SMAError(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> SMAError(
                        Reason.API_MODEL_PARSING,
                        e
                    )
                    else -> SMAError(
                        Reason.UNKNOWN,
                        e
                    )
                }
            }
        } else {
            SMAError(
                Reason.NO_INTERNET,
                Throwable("No internet connection")
            )
        }
    }

    /**
     * Only a missing body is treated as an error. Fields are copied as they arrive with no null
     * check here, so how absent values are handled depends on ProfitabilityCalculation's field
     * types.
     */
    private fun parseSuccessfulCalcResponse(response: Response<ApiProfitabilityCalculation?>): Result<ProfitabilityCalculation> {
        response.body()?.let {
            return Success(
                ProfitabilityCalculation(
                    peakPower = it.peakPower,
                    annualSavings = it.annualSavings,
                    annualElectricityCostSavings = it.annualElectricityCostSavings,
                    annualCO2Avoidance = it.annualCO2Avoidance,
                    selfSuffciencyQuota = it.selfSuffciencyQuota,
                    annualFeedInRemuneration = it.annualFeedInRemuneration,
                    selfConsumption = it.selfConsumption,
                    gridFeedIn = it.gridFeedIn,
                    purchasedElectricity = it.purchasedElectricity
                )
            )
        } ?: return SMAError(
            Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiProfitabilityCalculation is null.")
        )
    }

    /**
     * A present body is converted with map(). Any exception thrown there is still inside
     * getPlanningSettings's try and becomes an error Result.
     */
    private fun parseSuccessfulSetResponse(response: Response<ApiPlanningSettings?>): Result<PlanningSettings> {
        response.body()?.let {
            return Success(it.map())
        } ?: return SMAError(
            Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiPlanningSettings is null.")
        )
    }

}
