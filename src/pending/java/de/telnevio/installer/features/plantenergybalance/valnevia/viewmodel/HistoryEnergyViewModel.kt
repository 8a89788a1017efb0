/*
 * Loads a plant's energy history for a chosen period and date from the repository and turns it
 * into chart data. It publishes that data as loading, data or error states through energyState,
 * with the matching header text in dateLabel. setPeriod and the date setters store the chosen date
 * in currentDateString, then call getHistoryEnergyData with the stored period and plant id. An
 * empty currentDateString makes getHistoryEnergyData derive a default date from the calendar
 * field. Only getHistoryEnergyData stores the plant id, so the setters fetch with an empty id
 * until it has been called once.
 */
package de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel

import Kl.ChartState
import Kl.DataState
import Kl.ErrorState
import Kl.LoadingState
import Ph.DateFormatter
import Sh.FragmentNavCallback
import Hl.ChartData
import Hl.ChartPoint
import energy.history.EnergySet
import energy.history.EnergyTotals
import energy.history.HistoryEnergyEntity
import app.container.ValneViaRepository
import androidx.lifecycle.MutableLiveData as x_2
import androidx.lifecycle.viewModelScope
import app.presentation.base.KoinViewModel
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.HistoryPeriod
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class HistoryEnergyViewModel(
    private val repository: ValneViaRepository
) : KoinViewModel() {

    // State management
    val energyState = x_2<ChartState>()

    val dateLabel = x_2<String>(
        DateFormatter.format(LocalDate.now())
    )

    // Date tracking
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * with(DayOfWeek.MONDAY) moves within a Monday-to-Sunday week, so on a Sunday this gives the
     * Monday six days earlier.
     */
    private var weekStart: LocalDate = LocalDate.now().with(DayOfWeek.MONDAY)
    private var selectedMonth: YearMonth = YearMonth.now()
    private var selectedYear: Year = Year.now()

    // Calendar utility
    private val calendar: Calendar = Calendar.getInstance()

    // Track selected period and current date string
    private var selectedPeriod: HistoryPeriod = HistoryPeriod.DAY
    /**
     * Empty means no date has been chosen since the last period change, which makes the next fetch
     * compute one.
     */
    private var currentDateString: String = ""
    private var plantId: String = ""

    fun getHistoryEnergyData(period: HistoryPeriod, plantId: String) {
        this.plantId = plantId

        // Only when no date is set does this pick a formatter for the requested period and refresh
        // the label; a date already stored by a setter is used unchanged.
        if (currentDateString.isEmpty()) {
            val format = when (period) {
                HistoryPeriod.DAY -> {
                    dateLabel.setValue(DateFormatter.format(LocalDate.now()))
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                }

                // The week label is not set here; only the WEEK branch below sets it, and only
                // when selectedPeriod is WEEK.
                HistoryPeriod.WEEK -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                HistoryPeriod.MONTH -> {
                    dateLabel.setValue(
                        FragmentNavCallback.formatMonth(calendar)
                    )
                    SimpleDateFormat("yyyy-MM", Locale.getDefault())
                }

                HistoryPeriod.YEAR -> {
                    dateLabel.setValue(
                        calendar[Calendar.YEAR]
                            .toString()
                    )
                    SimpleDateFormat("yyyy", Locale.getDefault())
                }

                else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            }

            // The week header depends on the selected period, not on the requested one
            currentDateString = when (selectedPeriod) {
                HistoryPeriod.WEEK -> {
                    // This moves today to Monday within the current Calendar week, so which Monday
                    // it reaches depends on the locale's first day of the week.
                    val monday = Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    }
                    val week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
                    val mondayVal = Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                        set(Calendar.WEEK_OF_YEAR, week)
                        set(Calendar.YEAR, get(Calendar.YEAR))
                    }
                    val shortMonth = DateFormat.getDateInstance(DateFormat.LONG)
                    var header = ""

                    header += shortMonth.format(mondayVal.time)
                    // add changes mondayVal in place, so sunday is the same object six days later,
                    // and the Monday text has to be formatted before this call.
                    mondayVal.add(Calendar.DATE, 6)
                    val sunday = mondayVal

                    header += " - " + shortMonth.format(sunday.time)

                    dateLabel.setValue(header)
                    // The stored string uses the formatter chosen for the requested period, so it
                    // is not always in day form.
                    format.format(monday.time)
                }

                else -> format.format(calendar.time)
            }
        }

        // This is set synchronously, before the coroutine starts, so observers see the loading
        // state at once.
        energyState.setValue(LoadingState)

        viewModelScope.launch {
            val result = withLoggingContext(primaryService.dispatcherProvider) {
                // Every period is parsed with the DAY pattern, so month and year strings first get
                // "-01" or "-01-01" appended; TOTAL ignores the string and uses today.
                val time = DateTimeFormatter.ofPattern(HistoryPeriod.DAY.pattern)

                val date = when (period) {
                    HistoryPeriod.MONTH -> LocalDate.parse("$currentDateString-01", time)
                    HistoryPeriod.YEAR -> LocalDate.parse("$currentDateString-01-01", time)
                    HistoryPeriod.TOTAL -> LocalDate.now()
                    else -> LocalDate.parse(currentDateString, time)
                }

                repository.dataSource.fetchHistory(
                    plantId = plantId,
                    historyPeriod = period,
                    selectedDate = date
                ).let { result ->
                    when (result) {
                        is Success -> {
                            val it = result.value

                            // Only the pvGeneration series becomes EnergySet entries, and each
                            // entry keeps its timestamp and value.
                            val list = it.history.pvGeneration.map { result ->
                                EnergySet(
                                    time = result.time,
                                    pvGeneration = result.value
                                )
                            }

                            // Totals are copied field by field into EnergyTotals, and an Error
                            // result is passed on unchanged.
                            HistoryEnergyEntity(
                                energySetList = list,
                                plantId = it.plantId,
                                plantName = it.history.plantName,
                                total = EnergyTotals(
                                    generation = it.totals.generation,
                                    directConsumption = it.totals.directConsumption,
                                    consumption = it.totals.consumption,
                                    charge = it.totals.charge,
                                    discharge = it.totals.discharge,
                                    gridFeed = it.totals.gridFeed,
                                    fromGrid = it.totals.fromGrid,
                                    selfConsumption = it.totals.selfConsumption,
                                    selfSufficiencyRate = it.totals.selfSufficiencyRate,
                                    selfConsumptionRate = it.totals.selfConsumptionRate
                                )
                            ).let { Success(it) }
                        }

                        is Error -> result
                    }
                }
            }
            when (result) {
                is Success -> {
                    val dataState = result.value
                    // Each point's value is the day of month of its timestamp, so a point on the
                    // 15th gets 15 whatever the period. Of the totals, only charge, discharge,
                    // generation, grid feed, from-grid and consumption reach the chart.
                    val data = ChartData(
                        pvData = dataState.energySetList.map { result ->
                            ChartPoint(
                                value = result.time.dayOfMonth,
                                generation = result.pvGeneration,
                                actualTime = result.time
                            )
                        },
                        batteryCharging = dataState.total.charge,
                        batteryDischarging = dataState.total.discharge,
                        totalGeneration = dataState.total.generation,
                        gridFeedIn = dataState.total.gridFeed,
                        gridConsumption = dataState.total.fromGrid,
                        totalConsumption = dataState.total.consumption
                    )
                    energyState.setValue(DataState(period, data))

                }

                is Error -> {
                    energyState.setValue(
                        ErrorState(result.exception.message ?: "unknown")
                    )
                }
            }
        }

    }


    fun setPeriod(type: HistoryPeriod) {
        // Selecting the current period again does nothing; a change clears the date, so the next
        // fetch starts from the default for the new period.
        if (type != selectedPeriod) {
            selectedPeriod = type
            currentDateString = ""
            getHistoryEnergyData(type, plantId)
        }
    }

    fun setSelectedDate(date: LocalDate) {
        dateLabel.setValue(
            DateFormatter.format(date)
        )

        // The date is stored in ISO day form and then fetched with the stored period, not as a DAY
        // request.
        currentDateString = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        selectedDate = date
        getHistoryEnergyData(selectedPeriod, plantId)
    }

    fun setSelectedMonth(month: String) {
        currentDateString = month
        val formatter = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // A month that SimpleDateFormat cannot parse falls back to the current date only for the
        // label; YearMonth.parse below still needs the ISO "yyyy-MM" form and throws otherwise.
        val tempDate = try {
            formatter.parse(month)
        } catch (e: ParseException) {
            Date()
        }

        val c = Calendar.getInstance()
        c.time = tempDate

        dateLabel.setValue(FragmentNavCallback.formatMonth(c))

        selectedMonth = YearMonth.parse(month)
        getHistoryEnergyData(selectedPeriod, plantId)
    }

    fun setSelectedWeek(week: String) {
        dateLabel.setValue(week)
        // This expects a header shaped like the one the WEEK branch builds, "<long date> - <long
        // date>"; the part before the first "-" is read as the week start and rewritten in
        // "yyyy-MM-dd" form.
        val startWeekDate = week.split("-")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())

        currentDateString = sdf.format(
            date.parse(startWeekDate[0]) ?: Date()
        )
        weekStart = LocalDate.parse(currentDateString, DateTimeFormatter.ISO_LOCAL_DATE)

        getHistoryEnergyData(selectedPeriod, plantId)
    }

    fun setSelectedYear(year: String) {
        // The year text is stored as given and later padded with "-01-01" for the request;
        // Year.parse throws if it is not a number.
        currentDateString = year
        dateLabel.setValue(year)
        selectedYear = Year.parse(year)
        getHistoryEnergyData(selectedPeriod, plantId)
    }
}
