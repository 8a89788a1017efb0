/*
 * Shows a plant's energy history as a bar or line chart with six energy item views below it. The
 * data comes from LiveData on a fragment-scoped HistoryEnergyViewModel and an activity-scoped
 * SharedViewModel. onCreateView builds a ChartsBinding by looking up every child view and fails at
 * once if one is absent. onViewCreated then wires the tab, button and swipe listeners, registers
 * observers, sets up the line chart and requests the day history for the plant id in the
 * arguments. Swipes on the date container move the view model's selected day, week, month or year,
 * kept between the startDate field and today.
 */
package app.valnevia.ui

import W3.a_2
import W3.e_2
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.gesture.SwipeTouchListener
import app.view.binding.ChartsBinding
import chartformat.EnergyBarChartRenderer
import chartformat.EnergyBarValueFormatter
import chartformat.EnergyLineValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import de.telnevio.apps.android.core.entity.HistoryPeriod
import de.telnevio.installer.base.view.ui.OnlyVerticalScrollView
import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryEnergyViewModel
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import energybalance.EnergyHours
import fonts.FontResolver
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import ui.loading.LoadingFragment

/**
 * Helper listeners and observers are given this fragment so they can reach its binding, view
 * models, chart setup methods and updateEnergyItems.
 */
class HistoryEnergyFragment : LoadingFragment() {

    /**
     * Public and nullable: assigned in onCreateView and set to null in onDestroyView, so every
     * access here goes through a null-safe call.
     */
    var binding: ChartsBinding? = null
    /**
     * Scoped to this fragment by Koin, while sharedViewModel is scoped to the activity and shared
     * with its other fragments.
     */
    val historyViewModel: HistoryEnergyViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Assigned in onViewCreated before the swipe listener is attached; onSwipeRight reads it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var startDate: LocalDate

    /**
     * The nested lets mean nothing is written when binding is null, for example after the view is
     * destroyed. A null energyHours clears all six items by passing null to each one.
     */
    fun updateEnergyItems(energyHours: EnergyHours?) {
        binding?.energyItem1?.let { item ->
            binding?.energyItem2?.let { item2 ->
                binding?.energyItem3?.let { item3 ->
                    binding?.energyItem4?.let { item4 ->
                        binding?.energyItem5?.let { item5 ->
                            binding?.energyItem6?.let { item6 ->

                                if (energyHours != null) {
                                    // Each item N takes the matching hoursN field, so the order of
                                    // these calls does not matter.
                                    item3.setEnergyItemValueHours(energyHours.hours3)
                                    item6.setEnergyItemValueHours(energyHours.hours6)
                                    item.setEnergyItemValueHours(energyHours.hours1)
                                    item2.setEnergyItemValueHours(energyHours.hours2)
                                    item5.setEnergyItemValueHours(energyHours.hours5)
                                    item4.setEnergyItemValueHours(energyHours.hours4)


                                } else {
                                    item3.setEnergyItemValueHours(null)
                                    item6.setEnergyItemValueHours(null)
                                    item.setEnergyItemValueHours(null)
                                    item2.setEnergyItemValueHours(null)
                                    item5.setEnergyItemValueHours(null)
                                    item4.setEnergyItemValueHours(null)

                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Hides the line chart, shows the bar chart and styles it with touch, zoom and the legend
     * turned off. The historyPeriodType object becomes the x-axis value formatter, so the caller
     * chooses how the bars are labelled for the period.
     */
    fun setupBarChart(chart: BarChart, historyPeriodType: e_2) {
        val typeface = FontResolver.getFont(requireContext(), R.font.roboto)
        binding?.lineChart?.isVisible = false
        binding?.barChart?.isVisible = true
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(false)
        chart.description.a = false
        chart.setDoubleTapToZoomEnabled(false)
        chart.legend.a = false
        chart.axisRight.a = false

        // The custom renderer is built from this chart's own animator and viewport handler and
        // then installed, so the bars are drawn by EnergyBarChartRenderer with a radius of 20.
        val barRenderer = EnergyBarChartRenderer(chart, chart.animator, chart.viewPortHandler)
        barRenderer.setRadius(20)
        chart.renderer = barRenderer

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = historyPeriodType
        xAxis.s = false
        xAxis.f = requireContext().getColor(R.color.black_500)
        xAxis.p = 1f
        xAxis.q = true
        xAxis.y = 0.5f
        xAxis.x = 0.5f
        xAxis.typeface = typeface

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.valueFormatter = EnergyBarValueFormatter()
        leftAxis.f = requireContext().getColor(R.color.orange_500)
        leftAxis.z = true
        leftAxis.C = 0f
        // This runs after C is set to 0, so it uses the new value; for example, a B of 40 gives a
        // D of 40.
        leftAxis.D = abs(leftAxis.B - leftAxis.C)
        leftAxis.typeface = typeface
        chart.b()
    }

    /**
     * Mirror of setupBarChart for the line chart. binding?.apply makes it a no-op once the view is
     * gone. Touch, scaling, pinch zoom, dragging and double-tap zoom are all turned off, so the
     * chart only displays data.
     */
    fun setupLineChart() {
        val typeface = FontResolver.getFont(requireContext(), R.font.roboto)

        binding?.apply {
            barChart.isVisible = false

            lineChart.apply {
                isVisible = true

                // The formatter is built once from the axis's current n value at setup time, so a
                // later change to n does not reach it.
                xAxis.valueFormatter = a_2(xAxis.n)

                xAxis.apply {
                    z = true
                    C = 0f
                    // Same order as in the bar chart: C is set to 0 first, so D is computed from
                    // the new C.
                    D = abs(B - C)
                }

                g()
                b()

                invalidate()

                setBackgroundColor(requireContext().getColor(android.R.color.transparent))
                description.a = false
                setTouchEnabled(false) // Disable all touch interactions
                setDrawGridBackground(false)
                setScaleEnabled(false) // Disable zooming
                setPinchZoom(false) // Disable pinch zooming
                setDragEnabled(false) // Disable dragging
                legend.a = false
                axisRight.a = false
                setDoubleTapToZoomEnabled(false)

                // X-Axis configuration
                xAxis.apply {
                    a = true
                    position = XAxis.XAxisPosition.BOTTOM
                    s = true
                    G = true
                    q = true
                    j = Color.BLACK
                    f = requireContext().getColor(R.color.black_500)
                    this.typeface = typeface
                }

                // Y-Axis (left side) configuration
                axisLeft.apply {
                    // Uses the line formatter, while setupBarChart gives its left axis
                    // EnergyBarValueFormatter.
                    valueFormatter = EnergyLineValueFormatter()
                    q = true
                    s = true
                    t = true
                    j = Color.BLACK
                    f = requireContext().getColor(R.color.orange_500)
                    z = true
                    C = 0f
                    D = abs(B - C)
                    this.typeface = typeface
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, since the fragment returns the view and the fragment
        // manager attaches it.
        val layout = inflater.inflate(R.layout.fragment_charts, container, false)

        // Each lookup throws if its id is missing, so a mismatch between the layout and the
        // binding shows up at inflation instead of as a later null.
        binding = layout.let {
            val chartsBinding = ChartsBinding(
                onlyVerticalScrollView = layout as OnlyVerticalScrollView,
                barChart = it.requireChildView(R.id.barChart),
                chartButton = it.requireChildView(R.id.chartButton),
                lineChart = it.requireChildView(R.id.chart),
                calendarTabs = it.requireChildView(R.id.calendarTabs),
                energyItem1 = it.requireChildView(R.id.energyItem1),
                energyItem2 = it.requireChildView(R.id.energyItem2),
                energyItem3 = it.requireChildView(R.id.energyItem3),
                energyItem4 = it.requireChildView(R.id.energyItem4),
                energyItem5 = it.requireChildView(R.id.energyItem5),
                energyItem6 = it.requireChildView(R.id.energyItem6),
                plantEnergyInfoView = it.requireChildView(R.id.plantEnergyInfoView),
                dateNavigationContainer = it.requireChildView(R.id.dateNavigationContainer),
                navigationButton = it.requireChildView(R.id.navigationButton),
            )
            // Required by the layout although the binding does not keep it
            it.requireChildView<View>(R.id.chartDivider)
            chartsBinding
        }
        // The cast above requires the root of fragment_charts to be an OnlyVerticalScrollView; any
        // other root type throws ClassCastException.
        return layout
    }

    /**
     * The cast to T is unchecked, so a wrong view type only fails where the binding property is
     * used. The error message names the missing resource.
     */
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

    override fun onDestroyView() {
        // Cleared before super so the binding no longer holds the destroyed view hierarchy;
        // updateEnergyItems and the chart setup methods then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            calendarTabs.apply {
                // Only the week tab is hidden, yet a week listener is still set, and the swipe
                // handler keeps its WEEK branch.
                setTabInvisible(HistoryPeriod.WEEK)
                setDayButtonCLickListener(DayButtonClickListener(fragment = this@HistoryEnergyFragment))
                setWeekButtonCLickListener(WeekButtonClickListener(fragment = this@HistoryEnergyFragment))
                setMonthButtonCLickListener(MonthButtonClickListener(fragment = this@HistoryEnergyFragment))
                setYearButtonCLickListener(YearButtonClickListener(fragment = this@HistoryEnergyFragment))
            }

            chartButton.setOnClickListener(
                ChartButtonClickListener(
                    fragment = this@HistoryEnergyFragment
                )
            )

            // This listener is given the binding itself, so it holds a reference to the current
            // views.
            navigationButton.setOnClickListener(
                HistoryPeriodClickListener(
                    binding = this, historyEnergyFragment = this@HistoryEnergyFragment
                )
            )
        }

        // Every observer here is registered with viewLifecycleOwner, so each is removed when the
        // view is destroyed and a recreated view registers fresh ones.
        val plantStateLiveDataObserver = Observer(
            PlantStateHandler(
                this@HistoryEnergyFragment
            )
        )
        sharedViewModel.plantState.observe(viewLifecycleOwner, plantStateLiveDataObserver)

        val itemsStateLiveDataObserver = Observer(
            ActivePowerMethodContent(
                this@HistoryEnergyFragment
            )
        )
        sharedViewModel.energyBalanceState.observe(viewLifecycleOwner, itemsStateLiveDataObserver)

        val dateLabelLiveDataObserver = Observer(
            DateLabelHandler(
                this@HistoryEnergyFragment
            )
        )
        historyViewModel.dateLabel.observe(viewLifecycleOwner, dateLabelLiveDataObserver)

        // The line chart is the visible default when the view opens; setupBarChart switches the
        // visibility to the bar chart.
        setupLineChart()

        val historyEnergyLiveDataObserver = Observer(
            ChartUpdater(
                this@HistoryEnergyFragment
            )
        )
        historyViewModel.energyState.observe(viewLifecycleOwner, historyEnergyLiveDataObserver)

        // Falls back to twelve months ago when the start-up date is missing or unparsable
        startDate = arguments?.getString("plant_start_up")?.let {
            // A parse failure gives null, which reaches the elvis fallback below just as a missing
            // argument does.
            try {
                LocalDateTime.parse(it, DateTimeFormatter.h).toLocalDate()
            } catch (e: DateTimeParseException) {
                null
            }
        } ?: LocalDate.now().N(YEAR_OFFSET)

        // Attached only after startDate is assigned, so onSwipeRight never reads the lateinit
        // field uninitialized.
        binding?.let {
            it.dateNavigationContainer.setOnTouchListener(DatePeriodTouchListener(requireContext()))
        }

        // History is requested only when a plant id argument exists, and always starts with the
        // DAY period.
        arguments?.getString("plant_id_extra")?.let {
            historyViewModel.fetchHistoryEnergy(HistoryPeriod.DAY, it)
        }
    }

    /**
     * Inner class so it can read the fragment's historyViewModel and startDate. Each swipe builds
     * a candidate period and calls a view model setter only if that period is in range.
     */
    inner class DatePeriodTouchListener(context: Context) : SwipeTouchListener(context) {
        // Moves one period forward, but never past the current one
        override fun onSwipeLeft(): Boolean {
            // Reads the view model's state on every swipe, so successive swipes start from the
            // last period that was set.
            val viewModel = historyViewModel
            val currentSelectedDate = viewModel.selectedDate
            val currentPeriod = viewModel.selectedPeriod

            when (currentPeriod) {
                HistoryPeriod.DAY -> {
                    val nextDay = currentSelectedDate.X(1L)
                    if (!nextDay.J(LocalDate.now())) {
                        viewModel.setSelectedDate(nextDay)
                    }
                }

                HistoryPeriod.WEEK -> {
                    // Week labels use a two-digit day, the full month name and a four-digit year,
                    // with the start and end joined by " - ".
                    val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
                    val nextWeekStart = viewModel.weekStart.Z(1L)
                    // DayOfWeek.MONDAY as an adjuster gives the Monday of today's ISO week, which
                    // is the upper bound for the next week's start.
                    val todayWeekStart = LocalDate.now().with(DayOfWeek.MONDAY)
                    if (!nextWeekStart.J(todayWeekStart)) {
                        val nextWeekEnd = nextWeekStart.X(6L)
                        val dateRange =
                            "${formatter.format(nextWeekStart)} - ${formatter.format(nextWeekEnd)}"
                        viewModel.setSelectedWeek(dateRange)
                    }
                }

                HistoryPeriod.MONTH -> {
                    // Builds the first day of the selected month, so the comparison with today
                    // ignores the day of the month.
                    val nextMonth = LocalDate.of(
                        viewModel.selectedMonth.year, Month.of(viewModel.selectedMonth.monthValue), 1
                    ).Y(1L)
                    if (!nextMonth.J(LocalDate.now())) {
                        val monthFormatterDisplay = DateTimeFormatter.ofPattern("yyyy-MM")
                        // Sent to the view model as a "yyyy-MM" string, not as a date.
                        viewModel.setSelectedMonth(monthFormatterDisplay.format(nextMonth))
                    }
                }

                HistoryPeriod.YEAR -> {
                    val currentSelectedYear = viewModel.selectedYear.w(1L)
                    val todayYear = Year.of(LocalDate.now(Clock.a()).year)
                    // Inclusive, so the current year can still be selected.
                    if (currentSelectedYear.value <= todayYear.value) {
                        viewModel.setSelectedYear(currentSelectedYear.toString())
                    }
                }

                else -> {}
            }
            // Always true, so the swipe counts as consumed even when nothing changed.
            return true
        }

        // Moves one period back, but never before the plant's start date
        override fun onSwipeRight(): Boolean {
            val viewModel = historyViewModel
            // Read here, which requires onViewCreated to have assigned it first.
            val powerOnDate = startDate
            val currentPeriod = viewModel.selectedPeriod

            when (currentPeriod) {
                HistoryPeriod.DAY -> {
                    val previousDay = viewModel.selectedDate.X(-1L)
                    if (!previousDay.K(powerOnDate)) {
                        viewModel.setSelectedDate(previousDay)
                    }
                }

                HistoryPeriod.WEEK -> {
                    val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
                    val previousWeekStart = viewModel.weekStart.Z(-1L)
                    if (!previousWeekStart.K(powerOnDate)) {
                        val previousWeekEnd = previousWeekStart.X(6L)
                        val dateRange =
                            "${formatter.format(previousWeekStart)} - ${formatter.format(previousWeekEnd)}"
                        viewModel.setSelectedWeek(dateRange)
                    }
                }

                HistoryPeriod.MONTH -> {
                    val previousMonth = LocalDate.of(
                        viewModel.selectedMonth.year, Month.of(viewModel.selectedMonth.monthValue), 1
                    ).N(1L)
                    // The bound is the first day of the start-up month, so the month that contains
                    // the start date stays reachable even if the plant started mid-month.
                    if (!previousMonth.K(LocalDate.of(powerOnDate.year, Month.of(powerOnDate.monthValue), 1))) {
                        val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
                        viewModel.setSelectedMonth(monthFormatter.format(previousMonth))
                    }
                }

                HistoryPeriod.YEAR -> {
                    val currentSelectedYear = viewModel.selectedYear.w(-1L)
                    // Inclusive, so the start-up year itself can be selected.
                    if (currentSelectedYear.value >= powerOnDate.year) {
                        viewModel.setSelectedYear(currentSelectedYear.toString())
                    }
                }

                else -> {}
            }
            return true
        }
    }

    companion object {
        /**
         * Passed to N on today's date to build the fallback start date when the start-up argument
         * cannot be used.
         */
        private const val YEAR_OFFSET = 12L
    }
}
