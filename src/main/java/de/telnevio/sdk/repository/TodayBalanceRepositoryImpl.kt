/*
 * Fetches today's energy history for a plant and turns it into a DailyBalance result.
 * getTodayBalance checks connectivity and runs the monitoring call synchronously for the day
 * period, stamped with the current local time. A successful response goes to
 * parseSuccessfulResponse and a failed one to parseApiError, while thrown exceptions are mapped to
 * error reasons by type. Parsing checks the required fields, then builds a generation series and a
 * consumption series from the same set list, dropping entries whose time cannot be parsed.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.DailyBalance
import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.TimePointMeasurement
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiMonitoring
import de.telnevio.sdk.smaDateFormatter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException
import retrofit2.Response

internal class TodayBalanceRepositoryImpl(
        private val connectivity: Connectivity,
        private val monitoringApiService: MonitoringApiService
) : TodayBalanceRepository {

    override fun getTodayBalance(plantId: String): Result<DailyBalance> {
        // Without a connection no request is made and the result is NO_INTERNET.
        if (connectivity.isConnectedToInternet()) {
            try {
                // execute() runs the call synchronously, so the calling thread waits for the
                // network round trip.
                val response = monitoringApiService.getHistoryEnergyMonitoring(
                        plantId,
                        HistoryPeriod.DAY.param,
                        LocalDateTime.now().let(smaDateFormatter::format),
                        true
                ).execute()

                return if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }

            } catch (e: Exception) {
                // Timeouts and unresolved hosts become SERVER_CONNECTION, Gson parse failures
                // become API_MODEL_PARSING, and anything else becomes UNKNOWN, with the exception
                // kept as the cause.
                return when (e) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Error(Error.Reason.SERVER_CONNECTION, e)
                    }
                    is JsonParseException -> {
                        Error(Error.Reason.API_MODEL_PARSING, e)
                    }
                    else -> {
                        Error(Error.Reason.UNKNOWN, e)
                    }
                }
            }
        } else {
            return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * The first let yields a pair of a validity flag and an optional model, and the second let
     * turns that pair into Success or Error; a null body skips both and falls through to the final
     * elvis error.
     */
    private fun parseSuccessfulResponse(response: Response<ApiMonitoring>): Result<DailyBalance> {
        return response.body()
            ?.let {
                val setList = it.setList
                val plant = it.plant
                // A missing or empty set list, or a missing plant, yields false to null, which the
                // second let reports as UNEXPECTED_API_RESULT.
                if (setList.isNullOrEmpty() || plant == null) {
                    return@let false to null
                }

                val plantId = plant.plantId
                val plantName = plant.plantName
                val totals = it.totals
                // plantName may be null and falls back to "No name", but plantId and totals are
                // required.
                if (plantId.isNullOrEmpty() || totals == null) {
                    return@let false to null
                }

                val dailyBalance = DailyBalance(
                        plantId,
                        plantName ?: "No name",
                        setList.mapNotNull {
                            // Both series walk the same setList, so an entry with an unparsable
                            // time is dropped from both, while a null value keeps the point with
                            // 0F; for example, a valid time with a null pvGeneration gives a
                            // generation point of 0.
                            parseToTimePointMeasurementOrNull(it.time) {
                                it.pvGeneration?.toFloat() ?: 0F
                            }
                        },
                        setList.mapNotNull {
                            parseToTimePointMeasurementOrNull(it.time) {
                                it.totalConsumption?.toFloat() ?: 0F
                            }
                        },
                        pvGenerationTotal = totals.pvGeneration?.toFloat() ?: 0F
                )
                true to dailyBalance
            }
            ?.let { (isSuccessful, model) ->
                if (isSuccessful) {
                    // model is non-null whenever the flag is true, because only the last line of
                    // the first let pairs true with a built balance.
                    Success(model!!)
                } else {
                    Error(
                            Error.Reason.UNEXPECTED_API_RESULT,
                            Throwable("Some required fields of a monitoring response are null, empty or missed")
                    )
                }
            } ?: Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable("ApiMonitoring is null.")
        )
    }
}

// Builds a measurement for the given timestamp; an unparsable timestamp yields null
private inline fun parseToTimePointMeasurementOrNull(
        rawTime: String?,
        value: () -> Float
): TimePointMeasurement? {
    return try {
        // A null rawTime returns null without parsing; LocalDateTime.parse expects ISO local
        // date-time text, and value() runs only after parsing succeeds.
        val time = LocalDateTime.parse(rawTime ?: return null)
        TimePointMeasurement(time, value())
    } catch (e: DateTimeParseException) {
        null
    }
}
