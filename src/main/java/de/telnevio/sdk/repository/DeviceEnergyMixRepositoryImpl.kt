/*
 * Fetches a device's energy mix from the monitoring API and maps it to EnergyMix entities wrapped
 * in a Result. The connectivity check comes first. Only when online is the call executed, and its
 * response goes either to parseResponse or to parseApiError. Any Exception thrown by the call or
 * by parsing is turned into an Error result chosen by its type, so callers get a Result instead of
 * an exception.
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
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiEnergyMix
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class DeviceEnergyMixRepositoryImpl(
    private val connectivity: Connectivity,
    private val apiService: MonitoringApiService,
) : DeviceEnergyMixRepository {
    override fun getDeviceEnergyMix(deviceId: String, period: String, date: String): Result<List<EnergyMix>> {
        if (connectivity.isConnectedToInternet()) {
            return try {
                // execute() runs the request synchronously on the calling thread and blocks until
                // a response arrives or an exception is thrown.
                apiService.getDeviceEnergyMix(deviceId = deviceId, period = period, date = date).execute().let { response ->
                    if (response.isSuccessful) parseResponse(response) else parseApiError(response)
                }
            } catch (e: Exception) {
                // Timeouts and unresolved hosts count as server connection problems, Gson parse
                // failures as model parsing errors, and anything else as unknown.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)
                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        }
        // Reached only when offline, because every path inside the connected branch returns.
        return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
    }

    private fun parseResponse(response: Response<ApiEnergyMix>): Result<List<EnergyMix>> {
        val body = response.body()
        return if (body != null) {
            // A null set still gives Success with an empty list, and null numeric fields become
            // Float.NaN instead of failing the whole mapping.
            val result = body.set?.map { energyMix ->
                EnergyMix(
                    time = energyMix.time.toDateOrNow(),
                    grid = energyMix.gridConsumptionRate.asPercentFrom(energyMix.totalConsumption),
                    pv = energyMix.pvConsumptionRate.asPercentFrom(energyMix.totalConsumption),
                    battery = energyMix.batteryConsumptionRate.asPercentFrom(energyMix.totalConsumption),
                    autarkyRate = energyMix.autarkyRate?.toFloat() ?: Float.NaN,
                    totalConsumption = energyMix.totalConsumption?.toFloat() ?: Float.NaN
                )
            } ?: emptyList()
            Success(result)
        } else {
            // A successful status with no body is reported as an unexpected result, not as an
            // empty success.
            Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiEnergyMix is null."))
        }
    }
}
