/*
 * Fetches a plant's energy-monitoring history for a day, week, month, year or its whole lifetime
 * from a REST service, turns the response into typed series, and keeps the last result of each
 * period in memory. Both public methods follow the same path: check the cache for the period, call
 * the service if the device is online, and hand a successful response to the matching parse
 * method. The parse method builds the series, stores the result in the cache for that period and
 * wraps it in Success. Plain history and history with totals use separate cache fields, so a
 * result from one method never answers a request to the other.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.DayHistory
import de.telnevio.sdk.entity.History
import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.HistoryWithTotals
import de.telnevio.sdk.entity.MonthHistory
import de.telnevio.sdk.entity.TimePointMeasurement
import de.telnevio.sdk.entity.TotalHistory
import de.telnevio.sdk.entity.WeekHistory
import de.telnevio.sdk.entity.YearHistory
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiMonitoring
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import retrofit2.Response

/**
 * One instance holds at most one cached result per period for each of the two history kinds; the
 * getters read and clear the cache fields, and the parse methods write them.
 */
internal class HistoryRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) : HistoryRepository {

    //region >>>>>>>>>>>>>>>>>>>>>>>> history cache >>>>>>>>>>>>>>>>>>>>>>>>
    private var dayCache: Pair<LocalDate, DayHistory>? = null
    /**
     * Each pair holds the request date and the parsed history. The plant id is read from the
     * history itself, so an entry answers a request only when both the plant and the date match.
     */
    private var weekCache: Pair<LocalDate, WeekHistory>? = null
    private var monthCache: Pair<LocalDate, MonthHistory>? = null
    private var yearCache: Pair<LocalDate, YearHistory>? = null
    private var totalCache: Pair<LocalDate, TotalHistory>? = null
    //endregion

    //region >>>>>>>>>>>>>>>>>>>>>>>> history with totals cache >>>>>>>>>>>>>>>>>>>>>>>>
    private var dayCacheWithTotals: Pair<LocalDate, HistoryWithTotals>? = null
    /**
     * These fields have the same shape as the plain caches; the plant id comes from the
     * HistoryWithTotals value.
     */
    private var weekCacheWithTotals: Pair<LocalDate, HistoryWithTotals>? = null
    private var monthCacheWithTotals: Pair<LocalDate, HistoryWithTotals>? = null
    private var yearCacheWithTotals: Pair<LocalDate, HistoryWithTotals>? = null
    private var totalCacheWithTotals: Pair<LocalDate, HistoryWithTotals>? = null
    //endregion

    override fun getHistory(
        plantId: String,
        period: HistoryPeriod,
        date: LocalDate,
        refresh: Boolean
    ): Result<History> {
        // Cache rule per period, for example with a cached DAY entry for plant "A": a request for
        // "A" on the same date without refresh returns the entry with no network call. A request
        // for "A" on another date keeps the entry but falls through to the network, and the new
        // result replaces it. A request for "B", or any request with refresh set, clears the entry
        // first.
        when (period) {
            HistoryPeriod.DAY -> {
                // The empty branch keeps the entry; the else branch runs when refresh is set, when
                // the cached plant differs, or when nothing is cached.
                if (!refresh && dayCache?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    dayCache = null
                }
                // The return inside the inline let leaves getHistory itself, so a hit skips the
                // connectivity check and the request.
                dayCache?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.WEEK -> {
                if (!refresh && weekCache?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    weekCache = null
                }
                weekCache?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.MONTH -> {
                if (!refresh && monthCache?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    monthCache = null
                }
                monthCache?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.YEAR -> {
                if (!refresh && yearCache?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    yearCache = null
                }
                yearCache?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.TOTAL -> {
                if (!refresh && totalCache?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    totalCache = null
                }
                totalCache?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
        }

        // When offline, the method returns NO_INTERNET without filling the cache, so an entry
        // cleared above stays empty.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // WEEK goes to the by-hour endpoint and every other period to the general one. The
                // date is formatted with the period's own pattern, and execute() blocks the
                // calling thread until a response arrives or the call throws.
                val response = if (period == HistoryPeriod.WEEK)
                    monitoringApiService.getHistoryEnergyMonitoringByHour(
                        plantId,
                        period.param,
                        DateTimeFormatter.ofPattern(period.pattern).format(date)
                    ).execute()
                else
                    monitoringApiService.getHistoryEnergyMonitoring(
                        plantId,
                        period.param,
                        DateTimeFormatter.ofPattern(period.pattern).format(date)
                    ).execute()

                // A non-successful HTTP status goes to parseApiError, and nothing is cached.
                if (response.isSuccessful)
                    parseSuccessfulHistoryResponse(period, date, response)
                else
                    response.parseApiError()
            } catch (e: Exception) {
                // Timeouts and unresolved hosts map to SERVER_CONNECTION, and Gson parse failures
                // map to API_MODEL_PARSING. Any other exception, including one thrown while
                // parsing the body, maps to UNKNOWN.
                when {
                    e is SocketTimeoutException || e is UnknownHostException ->
                        Error(Error.Reason.SERVER_CONNECTION, e)
                    e is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Turns a successful response into the history type for the period and caches it under the
     * request date, not under any date taken from the response.
     */
    private fun parseSuccessfulHistoryResponse(
        period: HistoryPeriod,
        date: LocalDate,
        response: Response<ApiMonitoring?>
    ): Result<History> {

        // A successful status with no body becomes UNEXPECTED_API_RESULT.
        val monitoring = response.body() ?: return Error(
            Error.Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiMonitoring is null.")
        )
        val setList = monitoring.setList
        val plant = monitoring.plant
        // A response with no set entries, no plant or an empty plant id is rejected before
        // anything is built, so the cache for the period is left as it was.
        if (setList.isNullOrEmpty() || plant == null || plant.plantId.isNullOrEmpty()) {
            return Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable(
                    "Some required fields of a monitoring response are " +
                            "null, empty or missed"
                )
            )
        }

        val plantId = plant.plantId
        // A missing plant name is replaced by a fixed placeholder rather than failing the
        // response.
        val plantName = plant.plantName ?: "No name"
        // An entry with no time is skipped through the labelled return, and an entry whose time
        // LocalDateTime.parse cannot read in full as an ISO local date-time is skipped through the
        // catch. A missing value becomes 0f. Every series below uses the same skip rules on the
        // same setList, so all of them have the same length and their points line up by index.
        val pvGenerationSeries = setList.mapNotNull {
            try {
                TimePointMeasurement(LocalDateTime.parse(it.time ?: return@mapNotNull null), it.pvGeneration?.toFloat() ?: 0f)
            } catch (e: DateTimeParseException) {
                null
            }
        }
        // Consumption totals are built separately from generation, with the same time handling, so
        // three readable entries give three points in each series.
        val totalConsumptionSeries = setList.mapNotNull {
            try {
                TimePointMeasurement(
                    LocalDateTime.parse(it.time ?: return@mapNotNull null),
                    it.totalConsumption?.toFloat() ?: 0f
                )
            } catch (e: DateTimeParseException) {
                null
            }
        }

        // Each branch builds only the series its history type takes, so DAY has four series, WEEK
        // and YEAR have three, and MONTH and TOTAL have two.
        return when (period) {
            HistoryPeriod.DAY -> {
                // Grid consumption is built for DAY and WEEK only.
                val gridConsumptionSeries = setList.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.gridConsumption?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }
                // This series takes its values from batteryStateOfCharge, with 0f where that value
                // is missing.
                val dailySelfConsumptionSeries = setList.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.batteryStateOfCharge?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }

                DayHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries,
                    gridConsumptionSeries,
                    dailySelfConsumptionSeries
                ).let {
                    // Overwrites any earlier day entry, so a later request for this plant and date
                    // is served from memory.
                    dayCache = date to it
                    Success(it)
                }
            }

            HistoryPeriod.WEEK -> {
                val gridConsumptionSeries = setList.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.gridConsumption?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }

                WeekHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries,
                    gridConsumptionSeries
                ).let {
                    // Stored under the requested date, so a later request is a hit only for the
                    // same date value, not for any other day in that week.
                    weekCache = date to it
                    Success(it) // week
                }
            }

            HistoryPeriod.MONTH -> {
                MonthHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries
                ).let {
                    // The month result carries only generation and consumption series.
                    monthCache = date to it
                    Success(it) // month
                }
            }

            HistoryPeriod.YEAR -> {
                // Entries without a self-consumption rate are dropped before parsing, so the 0f
                // fallback never applies here. This series can be shorter than the others and need
                // not line up with them by index.
                val selfConsumptionSeries = setList.asSequence().filter {
                    it.selfConsumptionRate != null
                }.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.selfConsumptionRate?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }.toList()

                YearHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries,
                    selfConsumptionSeries
                ).let {
                    // Replaces the previous year entry, whichever date and plant it held.
                    yearCache = date to it
                    Success(it) // year
                }
            }

            HistoryPeriod.TOTAL -> {
                TotalHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries
                ).let {
                    // Cached like the other periods, under the request date.
                    totalCache = date to it
                    Success(it) // total
                }
            }
        }
    }

    /**
     * Follows the same cache, connectivity and error rules as getHistory, but uses its own cache
     * fields and asks the service to include totals.
     */
    override fun getHistoryWithTotals(
        plantId: String,
        period: HistoryPeriod,
        date: LocalDate,
        refresh: Boolean
    ): Result<HistoryWithTotals> {
        when (period) {
            HistoryPeriod.DAY -> {
                // This is the same keep-or-clear rule as in getHistory, applied to the with-totals
                // caches.
                if (!refresh && dayCacheWithTotals?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    dayCacheWithTotals = null
                }
                // A hit returns the combined value from the with-totals cache; the plain caches
                // are never consulted here.
                dayCacheWithTotals?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.WEEK -> {
                if (!refresh && weekCacheWithTotals?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    weekCacheWithTotals = null
                }
                weekCacheWithTotals?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.MONTH -> {
                if (!refresh && monthCacheWithTotals?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    monthCacheWithTotals = null
                }
                monthCacheWithTotals?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.YEAR -> {
                if (!refresh && yearCacheWithTotals?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    yearCacheWithTotals = null
                }
                yearCacheWithTotals?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
            HistoryPeriod.TOTAL -> {
                if (!refresh && totalCacheWithTotals?.second?.plantId == plantId) {
                    // do nothing
                } else {
                    totalCacheWithTotals = null
                }
                totalCacheWithTotals?.takeIf { it.first == date }?.second
                    ?.let { return Success(it) }
            }
        }

        // An offline device gets NO_INTERNET, and nothing is cached.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // Both endpoints get totals = true; the rest of the request matches getHistory,
                // with WEEK still going to the by-hour endpoint.
                val response = if (period == HistoryPeriod.WEEK)
                    monitoringApiService.getHistoryEnergyMonitoringByHour(
                        plantId,
                        period.param,
                        DateTimeFormatter.ofPattern(period.pattern).format(date),
                        totals = true
                    ).execute()
                else
                    monitoringApiService.getHistoryEnergyMonitoring(
                        plantId,
                        period.param,
                        DateTimeFormatter.ofPattern(period.pattern).format(date),
                        totals = true
                    ).execute()

                // Only a successful status reaches the parser; any other status is turned into an
                // error by parseApiError.
                if (response.isSuccessful)
                    parseSuccessfulHistoryWithTotalsResponse(period, date, response)
                else
                    response.parseApiError()
            } catch (e: Exception) {
                // Exceptions map to the same reasons as in getHistory.
                when {
                    e is SocketTimeoutException || e is UnknownHostException ->
                        Error(Error.Reason.SERVER_CONNECTION, e)
                    e is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Works like the plain parser but also needs the totals block, and each branch pairs its
     * history with totals derived from it.
     */
    private fun parseSuccessfulHistoryWithTotalsResponse(
        period: HistoryPeriod,
        date: LocalDate,
        response: Response<ApiMonitoring?>
    ): Result<HistoryWithTotals> {
        // A successful status with an empty body becomes UNEXPECTED_API_RESULT.
        val monitoring = response.body() ?: return Error(
            Error.Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiMonitoring is null.")
        )
        val setList = monitoring.setList
        val plant = monitoring.plant
        // The plant id is read before the check so that isNullOrEmpty, through its contract,
        // smart-casts it to a non-null String for the constructors and toTotals below.
        val plantId = plant?.plantId
        val totals = monitoring.totals
        // A missing totals block fails the whole response even when the series would be usable,
        // and nothing is cached.
        if (setList.isNullOrEmpty() || plant == null || plantId.isNullOrEmpty() || totals == null) {
            return Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable(
                    "Some required fields of a monitoring response are null, empty or missed"
                )
            )
        }
        // The placeholder name is also passed into the totals.
        val plantName = plant.plantName ?: "No name"
        // The skip rules and the 0f default match the plain parser, so the series keep their index
        // alignment.
        val pvGenerationSeries = setList.mapNotNull {
            try {
                TimePointMeasurement(
                    LocalDateTime.parse(it.time ?: return@mapNotNull null),
                    it.pvGeneration?.toFloat() ?: 0f
                )
            } catch (e: DateTimeParseException) {
                null
            }
        }
        // Consumption is parsed with the same rules as generation.
        val totalConsumptionSeries = setList.mapNotNull {
            try {
                TimePointMeasurement(
                    LocalDateTime.parse(it.time ?: return@mapNotNull null),
                    it.totalConsumption?.toFloat() ?: 0f
                )
            } catch (e: DateTimeParseException) {
                null
            }
        }

        return when (period) {
            HistoryPeriod.DAY -> {
                // Grid consumption is again built only for DAY and WEEK.
                val gridConsumptionSeries = setList.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.gridConsumption?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }
                // As in the plain parser, these day values come from batteryStateOfCharge.
                val dailySelfConsumptionSeries = setList.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.batteryStateOfCharge?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }

                DayHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries,
                    gridConsumptionSeries,
                    dailySelfConsumptionSeries
                ).run {
                    // Inside run, this is the DayHistory. The totals get the same plant id, name,
                    // period and request date as the series.
                    val historyTotals = totals.toTotals(plantId, plantName, period, date)
                    HistoryWithTotals(this, historyTotals)
                }.let {
                    // The request date, not a date from the response, becomes the cache key.
                    dayCacheWithTotals = date to it
                    Success(it) // day
                }
            }

            HistoryPeriod.WEEK -> {
                val gridConsumptionSeries = setList.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.gridConsumption?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }

                WeekHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries,
                    gridConsumptionSeries
                ).run {
                    // Weekly totals are derived with the same arguments as the daily ones.
                    val historyTotals = totals.toTotals(plantId, plantName, period, date)
                    HistoryWithTotals(this, historyTotals)
                }.let {
                    // The week entry is replaced and is keyed by the requested date.
                    weekCacheWithTotals = date to it
                    Success(it) // week
                }
            }

            HistoryPeriod.MONTH -> {
                MonthHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries
                ).run {
                    // Month totals are computed from the response totals, not from the two series.
                    val historyTotals = totals.toTotals(plantId, plantName, period, date)
                    HistoryWithTotals(this, historyTotals)
                }.let {
                    // The previous month entry is replaced.
                    monthCacheWithTotals = date to it
                    Success(it) // month
                }
            }

            HistoryPeriod.YEAR -> {
                // Entries without a rate are filtered out, as in the plain parser, so this series
                // may be shorter than the others.
                val selfConsumptionSeries = setList.asSequence().filter {
                    it.selfConsumptionRate != null
                }.mapNotNull {
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(it.time ?: return@mapNotNull null),
                            it.selfConsumptionRate?.toFloat() ?: 0f
                        )
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }.toList()

                YearHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries,
                    selfConsumptionSeries
                ).run {
                    // The year history pairs with totals built for the YEAR period and the request
                    // date.
                    val historyTotals = totals.toTotals(plantId, plantName, period, date)
                    HistoryWithTotals(this, historyTotals)
                }.let {
                    // The year entry is replaced.
                    yearCacheWithTotals = date to it
                    Success(it) // year
                }
            }

            HistoryPeriod.TOTAL -> {
                TotalHistory(
                    plantId,
                    plantName,
                    pvGenerationSeries,
                    totalConsumptionSeries
                ).run {
                    // Lifetime totals are built like those of the other periods; any meaning of
                    // the date for TOTAL depends on toTotals.
                    val historyTotals = totals.toTotals(plantId, plantName, period, date)
                    HistoryWithTotals(this, historyTotals)
                }.let {
                    // This cache is written on every successful TOTAL request, and a later call
                    // with the same plant and date, without refresh, returns it.
                    totalCacheWithTotals = date to it
                    Success(it) // total
                }
            }
        }
    }
}
