/*
 * Supplies energy totals for a plant over a day, week, month, year or its whole lifetime, keeping
 * one cached result per period. getTotals decides per period whether the cached entry may answer
 * the request. A cache hit also needs the same date, otherwise getTotalsFromCache falls through to
 * getTotalsFromApi. getTotalsFromApi checks connectivity, makes a blocking Retrofit call for a
 * coarser history (month data for a day or week, year data for a month, lifetime data otherwise)
 * and maps exceptions to error reasons. parseSuccessfulResponse picks or aggregates the sets
 * matching the requested period, builds the Totals and stores it in that period's cache field.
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
import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.Totals
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiMonitoring
import de.telnevio.sdk.rest.model.ApiSet

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.Float.Companion.NaN

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.Response

/**
 * The cache fields make an instance stateful, so results are reused across calls on the same
 * object.
 */
internal class TotalsRepositoryImpl(
        private val connectivity: Connectivity,
        private val monitoringApiService: MonitoringApiService
) : TotalsRepository {

    /**
     * Each entry pairs the date a result was requested for with the Totals built for it, and null
     * means nothing is cached. Entries are written only by parseSuccessfulResponse and are cleared
     * by getTotals before a forced or different-plant fetch.
     */
    private var dayCache: Pair<LocalDate, Totals>? = null
    private var weekCache: Pair<LocalDate, Totals>? = null
    private var monthCache: Pair<LocalDate, Totals>? = null
    private var yearCache: Pair<LocalDate, Totals>? = null
    private var totalCache: Pair<LocalDate, Totals>? = null

    override fun getTotals(
            plantId: String,
            period: HistoryPeriod,
            date: LocalDate,
            refresh: Boolean
    ): Result<Totals> = when (period) {
        HistoryPeriod.DAY -> {
            // The comparison is also true when dayCache is null, since a null plantId never equals
            // the non-null argument. An empty cache therefore always goes to the API, and
            // getTotalsFromCache is only reached with a non-null entry.
            if (refresh || dayCache?.second?.plantId != plantId) {
                // Cleared before fetching, so a failed request leaves no entry for another plant
                // behind.
                dayCache = null
                getTotalsFromApi(plantId, period, date)
            } else {
                getTotalsFromCache(dayCache, date)
            }
        }
        HistoryPeriod.WEEK -> {
            if (refresh || weekCache?.second?.plantId != plantId) {
                weekCache = null
                getTotalsFromApi(plantId, period, date)
            } else {
                getTotalsFromCache(weekCache, date)
            }
        }
        HistoryPeriod.MONTH -> {
            if (refresh || monthCache?.second?.plantId != plantId) {
                monthCache = null
                getTotalsFromApi(plantId, period, date)
            } else {
                getTotalsFromCache(monthCache, date)
            }
        }
        HistoryPeriod.YEAR -> {
            if (refresh || yearCache?.second?.plantId != plantId) {
                yearCache = null
                getTotalsFromApi(plantId, period, date)
            } else {
                getTotalsFromCache(yearCache, date)
            }
        }
        else -> {
            // Covers TOTAL and any other period value, all sharing totalCache.
            if (refresh || totalCache?.second?.plantId != plantId) {
                totalCache = null
                getTotalsFromApi(plantId, period, date)
            } else {
                getTotalsFromCache(totalCache, date)
            }
        }
    }

    /**
     * Returns the cached Totals only when it was built for exactly forDate. A different date
     * refetches with the plantId and period stored in the entry, and the new result overwrites the
     * entry. The !! relies on getTotals calling this only with a non-null entry.
     */
    private fun getTotalsFromCache(
            cached: Pair<LocalDate, Totals>?,
            forDate: LocalDate
    ): Result<Totals> =
            if (cached?.first == forDate) Success(cached.second)
            else getTotalsFromApi(
                    plantId = cached!!.second.plantId,
                    historyPeriod = cached.second.period,
                    forDate = forDate
            )

    /**
     * Returns NO_INTERNET without any request when the connectivity check fails; execute() blocks
     * the calling thread until the response arrives.
     */
    private fun getTotalsFromApi(
            plantId: String,
            historyPeriod: HistoryPeriod,
            forDate: LocalDate
    ): Result<Totals> = if (connectivity.isConnectedToInternet()) try {
        val result = when (historyPeriod) {
            // Day and week totals are picked from the month history containing forDate; a week
            // that crosses a month boundary gets its second month fetched inside
            // parseSuccessfulResponse.
            HistoryPeriod.DAY,
            HistoryPeriod.WEEK -> {
                monitoringApiService.getHistoryEnergyMonitoring(
                        plantId = plantId,
                        period = HistoryPeriod.MONTH.param,
                        date = DateTimeFormatter
                                .ofPattern(HistoryPeriod.MONTH.pattern)
                                .format(forDate)
                ).execute()
            }
            // Month totals are picked from the year history for forDate.
            HistoryPeriod.MONTH -> {
                monitoringApiService.getHistoryEnergyMonitoring(
                        plantId = plantId,
                        period = HistoryPeriod.YEAR.param,
                        date = DateTimeFormatter
                                .ofPattern(HistoryPeriod.YEAR.pattern)
                                .format(forDate)
                ).execute()
            }
            else -> {
                // YEAR also lands here: the lifetime history is requested without a date, and
                // parseSuccessfulResponse then picks the set whose year matches forDate.
                monitoringApiService.getHistoryEnergyMonitoring(
                        plantId = plantId,
                        period = HistoryPeriod.TOTAL.param,
                        date = null
                ).execute()
            }
        }
        // A response outside the 2xx range is turned into an error result by parseApiError.
        if (result.isSuccessful) parseSuccessfulResponse(historyPeriod, forDate, result)
        else parseApiError(result)
    } catch (ex: Exception) {
        // Timeouts and unresolved hosts become SERVER_CONNECTION and malformed JSON becomes
        // API_MODEL_PARSING. Anything else becomes UNKNOWN, including failures parsing set
        // timestamps and exceptions from the second week request.
        when (ex) {
            is SocketTimeoutException,
            is UnknownHostException -> Error(SERVER_CONNECTION, ex)
            is JsonParseException -> Error(API_MODEL_PARSING, ex)
            else -> Error(UNKNOWN, ex)
        }
    }
    else Error(NO_INTERNET, Throwable("No internet connection"))

    /**
     * A null body yields UNEXPECTED_API_RESULT. The body is destructured into its set list and
     * plant, and a missing or empty list or a plant without an id gives the same reason via
     * getUnexpectedApiResultError.
     */
    private fun parseSuccessfulResponse(
            historyPeriod: HistoryPeriod,
            forDate: LocalDate,
            successResponse: Response<ApiMonitoring>
    ): Result<Totals> = successResponse
            .body()
            ?.let { (setList, plant) ->
                (if (setList != null && setList.isNotEmpty() && plant != null && !plant.plantId.isNullOrEmpty()) {
                    // Every metric starts as NaN, which stays as its value when no set supplies
                    // it.
                    var pvGeneration = NaN
                    var directConsumption = NaN
                    var totalConsumption = NaN
                    // Only selfConsumption starts at 0, because the single-set branch adds to it:
                    // 0 plus a found value is that value, and 0 plus NaN is still NaN, so the
                    // outcome matches the other metrics.
                    var selfConsumption = 0f
                    var batteryDischarging = NaN
                    var batteryCharging = NaN
                    var gridConsumption = NaN
                    var gridFeedIn = NaN
                    var autarkyRate = NaN
                    var selfConsumptionRate = NaN

                    val plantId = plant.plantId!!
                    val plantName = plant.plantName ?: "No name"

                    when (historyPeriod) {
                        HistoryPeriod.WEEK -> {
                            val relSet: MutableList<ApiSet> = ArrayList()
                            var daySet: ApiSet?
                            val monday = forDate.with(DayOfWeek.MONDAY)

                            val sunday = forDate.with(DayOfWeek.SUNDAY)
                            val sets: MutableList<ApiSet?> = setList.toMutableList()
                            // Monday and Sunday bound forDate's ISO week. With Monday on the 29th
                            // and Sunday on the 4th, they fall in different months, so the month
                            // not containing forDate is requested as well. The year test catches a
                            // December–January week, where the month test alone fails because
                            // JANUARY orders before DECEMBER.
                            if (sunday.month > monday.month || sunday.year > monday.year) {
                                // the week spans two months; fetch the one not covered by forDate
                                val response = monitoringApiService.getHistoryEnergyMonitoring(
                                        plantId = plantId,
                                        period = HistoryPeriod.MONTH.param,
                                        date = DateTimeFormatter
                                                .ofPattern(HistoryPeriod.MONTH.pattern)
                                                .format(if (forDate.month == sunday.month) monday else sunday)
                                ).execute()
                                // A failed or bodiless second response aborts the whole week with
                                // UNEXPECTED_API_RESULT instead of returning partial data.
                                if (!response.isSuccessful) return@let getUnexpectedApiResultError()
                                else (response.body() ?: return@let getUnexpectedApiResultError()).let {
                                    val otherSetList = it.setList
                                    val otherPlant = it.plant
                                    // If the second body lacks sets or a plant id, the list is
                                    // cleared, so the emptiness check below returns the error too.
                                    if (otherSetList != null && otherPlant != null && !otherPlant.plantId.isNullOrEmpty()) {
                                        sets.addAll(otherSetList)
                                    } else sets.clear()
                                }
                            }
                            if (sets.isEmpty()) return@let getUnexpectedApiResultError()
                            // Only days from Monday up to today are considered. For each, the
                            // first set whose timestamp falls on that day is taken, and days
                            // without a set are skipped.
                            getSelectedDaysList(monday).forEach { pickedDay ->
                                daySet = sets.firstOrNull {
                                    LocalDateTime.parse(it!!.time).toLocalDate() == pickedDay
                                }
                                daySet?.let { relSet.add(it) }
                            }
                            // Energy values are summed over the chosen days; a metric that no day
                            // reports stays NaN rather than 0.
                            pvGeneration = relSet.mapNotNull { it.pvGeneration?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            totalConsumption = relSet.mapNotNull { it.totalConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            directConsumption = relSet.mapNotNull { it.directConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            selfConsumption = relSet.mapNotNull { it.selfConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            batteryDischarging = relSet.mapNotNull { it.batteryDischarging?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            batteryCharging = relSet.mapNotNull { it.batteryCharging?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            gridConsumption = relSet.mapNotNull { it.gridConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            gridFeedIn = relSet.mapNotNull { it.gridFeedIn?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            autarkyRate = relSet.mapNotNull { it.autarkyRate?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            selfConsumptionRate = relSet.mapNotNull { it.selfConsumptionRate?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            // The two rates are averaged by dividing their sum by the number of
                            // chosen days, counting days whose rate is null. For example, three
                            // days with autarky 50, 70 and 90 give 210 / 3 = 70. With no chosen
                            // days the sum is already NaN, and so is the quotient.
                            autarkyRate /= relSet.size
                            selfConsumptionRate /= relSet.size
                        }
                        // TOTAL adds up every set in the lifetime history.
                        HistoryPeriod.TOTAL -> {
                            pvGeneration = setList.mapNotNull { it.pvGeneration?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            totalConsumption = setList.mapNotNull { it.totalConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            directConsumption = setList.mapNotNull { it.directConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            selfConsumption = setList.mapNotNull { it.selfConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            batteryDischarging = setList.mapNotNull { it.batteryDischarging?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            batteryCharging = setList.mapNotNull { it.batteryCharging?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            gridConsumption = setList.mapNotNull { it.gridConsumption?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            gridFeedIn = setList.mapNotNull { it.gridFeedIn?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            autarkyRate = setList.mapNotNull { it.autarkyRate?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            selfConsumptionRate = setList.mapNotNull { it.selfConsumptionRate?.toFloat() }
                                    .let { if (it.isEmpty()) NaN else it.sum() }
                            // The divisor is never zero because setList was checked to be
                            // non-empty.
                            autarkyRate /= setList.size
                            selfConsumptionRate /= setList.size
                        }
                        else -> {
                            // DAY, MONTH and YEAR take a single set: the first whose date matches
                            // forDate at the period's granularity. The comparison uses the first
                            // of the month for MONTH and January 1 for YEAR, so a forDate on the
                            // 17th matches a set stamped the 1st of the same month.
                            val relevant = setList.firstOrNull {
                                val currentlyEvaluated = LocalDateTime.parse(it.time).toLocalDate()
                                when (historyPeriod) {
                                    HistoryPeriod.MONTH ->
                                        currentlyEvaluated.withDayOfMonth(1) == forDate.withDayOfMonth(1)
                                    HistoryPeriod.YEAR ->
                                        currentlyEvaluated.withMonth(1).withDayOfMonth(1) == forDate.withMonth(1).withDayOfMonth(1)
                                    else -> currentlyEvaluated == forDate
                                }
                            }
                            // Without a matching set every metric stays NaN.
                            pvGeneration = relevant?.pvGeneration?.toFloat() ?: NaN
                            totalConsumption = relevant?.totalConsumption?.toFloat() ?: NaN
                            directConsumption = relevant?.directConsumption?.toFloat() ?: NaN
                            selfConsumption += relevant?.selfConsumption?.toFloat() ?: NaN
                            batteryDischarging = relevant?.batteryDischarging?.toFloat() ?: NaN
                            batteryCharging = relevant?.batteryCharging?.toFloat() ?: NaN
                            gridConsumption = relevant?.gridConsumption?.toFloat() ?: NaN
                            gridFeedIn = relevant?.gridFeedIn?.toFloat() ?: NaN
                            autarkyRate = relevant?.autarkyRate?.toFloat() ?: NaN
                            selfConsumptionRate = relevant?.selfConsumptionRate?.toFloat() ?: NaN
                        }
                    }
                    Totals(
                            plantId,
                            plantName,
                            historyPeriod,
                            forDate,
                            pvGeneration,
                            directConsumption,
                            totalConsumption,
                            selfConsumption,
                            batteryDischarging,
                            batteryCharging,
                            gridConsumption,
                            gridFeedIn,
                            autarkyRate,
                            selfConsumptionRate
                    ).also {
                        // The result is cached under forDate for its period, so a repeat call with
                        // the same plant and date is answered without a request.
                        when (historyPeriod) {
                            HistoryPeriod.DAY -> dayCache = Pair(forDate, it)
                            HistoryPeriod.WEEK -> weekCache = Pair(forDate, it)
                            HistoryPeriod.MONTH -> monthCache = Pair(forDate, it)
                            HistoryPeriod.YEAR -> yearCache = Pair(forDate, it)
                            HistoryPeriod.TOTAL -> totalCache = Pair(forDate, it)
                        }
                    }.run { Success(this) }
                } else getUnexpectedApiResultError())
            } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiMonitoring is null."))

    /**
     * Shared error for responses that succeed but lack required data.
     */
    private fun getUnexpectedApiResultError(): Result<Totals> =
            Error(
                    UNEXPECTED_API_RESULT,
                    Throwable("Some required fields of a monitoring response are null, empty or missed")
            )

    /**
     * Lists the days from monday onward and stops before tomorrow, so a week in progress covers
     * only days that have begun. If monday is two days before today, the loop adds monday, monday
     * + 1 and today, then breaks at i = 3, which is tomorrow. A week lying wholly in the past or
     * the future yields all seven days.
     */
    private fun getSelectedDaysList(monday: LocalDate): List<LocalDate> {
        val selectFrom: MutableList<LocalDate> = ArrayList()
        for (i in 0..6) {
            var selectedDate: LocalDate? = null
            if (monday.plusDays(i.toLong()) == LocalDate.now().plusDays(1)) break
            else selectedDate = monday.plusDays(i.toLong())
            selectFrom.add(selectedDate!!)
        }
        return selectFrom
    }
}
