package de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.history_energy.entity.HistoryEnergyEntity
import de.telnevio.domain.history_energy.interactor.GetHistoryEnergyDataUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.features.plantenergybalance.valnevia.uimodel.EnergyUISet
import de.telnevio.installer.features.plantenergybalance.valnevia.uimodel.HistoryUIEntity
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * The energy balance's history tab in the form HistoryEnergyDashboardFragment calls it (as
 * `HistoryEnergyViewModel`): the period shown (day, week, month, year) and its date, moved by the
 * tabs, the pickers and swipes (not past today, nor before the plant's start), the date's label,
 * and the period's history (PV generation points and the totals) from GetHistoryEnergyDataUseCase.
 */
class HistoryDashboardViewModel(private val getHistoryEnergyDataUseCase: GetHistoryEnergyDataUseCase) : ViewModel() {

    /** The periods, by the name the use case takes. */
    enum class HistoryPeriod(val type: String) { DAY("day"), WEEK("week"), MONTH("month"), YEAR("year") }

    /** The label of the period shown (the calendar text). */
    val historyDateFormatter: MutableLiveData<String> = MutableLiveData()

    private val history = ObservableResource<Pair<String, HistoryUIEntity?>>()
    private var plantId: String? = null
    private var period = HistoryPeriod.DAY
    private var date: LocalDate = LocalDate.now()
    private var load: Job? = null

    /** The history of [plantId] for the period [type]; loads it for today and keeps it current. */
    fun getHistoryEnergyData(type: String, plantId: String): ObservableResource<Pair<String, HistoryUIEntity?>> {
        this.plantId = plantId
        period = HistoryPeriod.values().firstOrNull { it.type == type } ?: HistoryPeriod.DAY
        date = LocalDate.now()
        load()
        return history
    }

    fun onCalenderTypeChanged(type: HistoryPeriod) {
        period = type
        date = LocalDate.now()
        load()
    }

    /** The next period, unless it starts after today. */
    fun onSwipeToNext() {
        val next = step(date, 1)
        if (!start(next).isAfter(LocalDate.now())) {
            date = next
            load()
        }
    }

    /** The previous period, unless it ends before the plant's start [startDate]. */
    fun onSwipeToPrevious(startDate: LocalDate) {
        val previous = step(date, -1)
        if (!end(previous).isBefore(startDate)) {
            date = previous
            load()
        }
    }

    fun onSelectedDateChanged(date: LocalDate) {
        this.date = date
        load()
    }

    /** A week as the weeks picker gives it: "<first day> - <last day>" in the long date style. */
    fun onSelectedWeekChanged(week: String) {
        try {
            date = LocalDate.parse(week.substringBefore(" - ").trim(), DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
            load()
        } catch (e: DateTimeParseException) {
            history.error.value = InstallerAppException(InstallerAppException.Kind.UNEXPECTED, "No week: $week", e)
        }
    }

    /** A month as yyyy-MM. */
    fun onSelectedMonthChanged(month: String) {
        date = YearMonth.parse(month).atDay(1)
        load()
    }

    /** A year as yyyy. */
    fun onSelectedYearChanged(year: String) {
        date = Year.parse(year).atDay(1)
        load()
    }

    private fun step(from: LocalDate, by: Long): LocalDate = when (period) {
        HistoryPeriod.DAY -> from.plusDays(by)
        HistoryPeriod.WEEK -> from.plusWeeks(by)
        HistoryPeriod.MONTH -> from.plusMonths(by)
        HistoryPeriod.YEAR -> from.plusYears(by)
    }

    private fun start(of: LocalDate): LocalDate = when (period) {
        HistoryPeriod.DAY -> of
        HistoryPeriod.WEEK -> of.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        HistoryPeriod.MONTH -> of.withDayOfMonth(1)
        HistoryPeriod.YEAR -> of.withDayOfYear(1)
    }

    private fun end(of: LocalDate): LocalDate = step(start(of), 1).minusDays(1)

    /** The label of the period shown: the day in the pickers' pattern, the week, the month, the year. */
    private fun label(): String = when (period) {
        HistoryPeriod.DAY -> date.format(DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd.MM.yyyy")))
        HistoryPeriod.WEEK -> DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).let { "${it.format(start(date))} - ${it.format(end(date))}" }
        HistoryPeriod.MONTH -> date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        HistoryPeriod.YEAR -> date.year.toString()
    }

    /** The date as the use case takes it for the period (a week by its Monday). */
    private fun requestDate(): String = when (period) {
        HistoryPeriod.DAY -> date.format(DateTimeFormatter.ISO_LOCAL_DATE)
        HistoryPeriod.WEEK -> start(date).format(DateTimeFormatter.ISO_LOCAL_DATE)
        HistoryPeriod.MONTH -> date.format(DateTimeFormatter.ofPattern("yyyy-MM"))
        HistoryPeriod.YEAR -> date.year.toString()
    }

    private fun load() {
        val plantId = plantId ?: return
        val type = period.type
        val requestDate = requestDate()
        historyDateFormatter.value = label()
        load?.cancel()
        load = viewModelScope.launch {
            history.loading.value = true
            try {
                val entity = withContext(Dispatchers.IO) { getHistoryEnergyDataUseCase.build(plantId, type, requestDate).blockingGet() }
                history.value = type to entity.toUi()
            } catch (e: CancellationException) {
                throw e
            } catch (e: RuntimeException) {
                history.error.value = e.cause as? InstallerAppException
                    ?: InstallerAppException(InstallerAppException.Kind.UNEXPECTED, e.message, e)
            } finally {
                if (isActive) history.loading.value = false
            }
        }
    }

    private fun HistoryEnergyEntity.toUi(): HistoryUIEntity = HistoryUIEntity(
        energySetList = energySetList.map { EnergyUISet(it.time.dayOfMonth, it.pvGeneration?.toDouble(), it.time) },
        batteryCharging = total.charge,
        batteryDischarging = total.discharge,
        pvGeneration = total.generation,
        gridFeedIn = total.gridFeed,
        gridConsumption = total.fromGrid,
        totalConsumption = total.consumption,
    )
}
