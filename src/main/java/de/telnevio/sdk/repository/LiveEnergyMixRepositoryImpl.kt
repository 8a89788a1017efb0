/*
 * Fetches the live energy mix for one device without any caching. Each call checks connectivity,
 * runs a blocking API call and maps errors or the body to a Result. Successful bodies go through
 * parseApiResponse, which scales the rates with asPercentFrom.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.EnergyMix
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.helper.toDateOrNow
import de.telnevio.sdk.rest.LiveApiService
import de.telnevio.sdk.rest.model.ApiLiveEnergyMix
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Default implementation of [LiveEnergyMixRepository]
 */
internal class LiveEnergyMixRepositoryImpl(
    private val connectivity: Connectivity,
    private val liveApiService: LiveApiService
) : LiveEnergyMixRepository {

    override fun getDeviceLiveEnergyMix(
        deviceId: String
    ): Result<EnergyMix> {
        // When offline, returns NO_INTERNET before any request is made.
        return if (connectivity.isConnectedToInternet()) {
            try {
                val apiCallEnergyMix = liveApiService.getEnergyMix(deviceId).execute()
                if (apiCallEnergyMix.isSuccessful) {
                    parseApiResponse(apiCallEnergyMix)
                } else {
                    parseApiError(apiCallEnergyMix)
                }
            } catch (e: Exception) {
                // Timeouts and unknown hosts map to SERVER_CONNECTION, Gson failures to
                // API_MODEL_PARSING and any other Exception to UNKNOWN.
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

    private fun parseApiResponse(
        apiCallEnergyMix: Response<ApiLiveEnergyMix>
    ): Result<EnergyMix> {
        // A null body is an error, but a body without set still succeeds, with EnergyMix.EMPTY.
        return apiCallEnergyMix.body()?.let { apiLiveEnergyMix ->
            val energyMix = apiLiveEnergyMix.set?.let {
                // Grid, PV and battery are each their rate times totalConsumption via
                // asPercentFrom; for example, a grid rate of 0.25 with a total of 4.0 gives 1.0. A
                // missing autarky rate or total becomes Float.NaN.
                EnergyMix(
                    time = it.time.toDateOrNow(),
                    grid = it.gridConsumptionRate.asPercentFrom(it.totalConsumption),
                    pv = it.pvConsumptionRate.asPercentFrom(it.totalConsumption),
                    battery = it.batteryConsumptionRate.asPercentFrom(it.totalConsumption),
                    autarkyRate = it.autarkyRate?.toFloat() ?: Float.NaN,
                    totalConsumption = it.totalConsumption?.toFloat() ?: Float.NaN
                )
            } ?: EnergyMix.EMPTY

            Success(energyMix)
        } ?: de.telnevio.sdk.Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiEnergyMix is null."))
    }
}
