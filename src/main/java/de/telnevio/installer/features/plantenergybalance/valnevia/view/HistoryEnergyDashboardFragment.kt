/*
 * Displays a plant's energy history for one chosen period. Period tabs, the calendar label, its
 * pickers and horizontal swipes only forward requests to the history view model, which emits a
 * pair of period type and history data. An emission with no energy sets shows a no-data dialog,
 * hides both charts and blanks the summary items. Any other emission fills the summary items and,
 * for a known period, redraws one chart: a filled line chart for day and week, a rounded bar chart
 * for month and year. Plant details and live power come from a view model shared through the host
 * activity.
 */
package de.telnevio.installer.features.plantenergybalance.valnevia.view

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import de.telnevio.domain.liveenergy.entity.LiveEnergyEntity
import de.telnevio.domain.plants.entities.PlantEntity
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.concatenate
import de.telnevio.installer.base.presentation.view.extension.getTime
import de.telnevio.installer.base.presentation.view.extension.latestTimeUpdate
import de.telnevio.installer.base.presentation.view.extension.toWattUnitLiveEnergy
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker
import de.telnevio.installer.base.presentation.view.ui.WeeksPicker
import de.telnevio.installer.base.presentation.view.ui.YearsPicker
import de.telnevio.installer.features.login.view.LoginActivity
import de.telnevio.installer.features.plant_registration.register_new_plant.view.InformationBottomSheetDialog
import de.telnevio.installer.features.plantenergybalance.valnevia.uimodel.EnergyUISet
import de.telnevio.installer.features.plantenergybalance.valnevia.uimodel.HistoryUIEntity
import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryDashboardViewModel as HistoryEnergyViewModel
import de.telnevio.installer.features.plantenergybalance.view.EnergyItemInfoView
import de.telnevio.installer.features.plantenergybalance.viewmodel.EnergyBalanceViewModel
import de.telnevio.installer.utils.CustomBarChartRenderer
import de.telnevio.installer.utils.DayYAxisValueFormatter
import de.telnevio.installer.utils.HourAxisValueFormatter
import de.telnevio.installer.utils.MonthAxisValueFormatter
import de.telnevio.installer.utils.OnSwipeTouchListener
import de.telnevio.installer.utils.WeekAxisValueFormatter
import de.telnevio.installer.utils.YAxisValueFormatter
import de.telnevio.installer.utils.YearAxisValueFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_history_energy_dashborad.*
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeParseException

/**
 * History energy dashboard fragment
 * Shows the plant energy history with data obtained from [HistoryEnergyViewModel].
 * The period (day, week, month, year) is picked on the [HistoryCalenderTabsView] widget; the history is drawn
 * as a line or bar chart and summarized in [EnergyItemInfoView] items.
 */
class HistoryEnergyDashboardFragment : Fragment() {

    /**
     * Set near the end of onActivityCreated; the swipe listener and every picker read it. Reading
     * it before that assignment throws, since it is lateinit.
     */
    lateinit var startDate: LocalDate // start date is that time when plant was created

    /**
     * One instance is reused; the loading observer shows it while a request runs and dismisses it
     * afterwards.
     */
    private val loadingView = LoadingView()

    private val historyViewModel: HistoryEnergyViewModel by lazy {
        getViewModel<HistoryEnergyViewModel>()
    }

    /**
     * Resolved against the host activity's ViewModelStore, so other fragments that ask for it the
     * same way get this same instance and its plant and live-energy data.
     */
    private val sharedViewModel: EnergyBalanceViewModel by lazy {
        getSharedViewModel<EnergyBalanceViewModel>(null, { activity as ViewModelStoreOwner })
    }

    /**
     * Lazy because requireContext() only works once the fragment is attached. A left swipe asks
     * for the next period. A right swipe asks for the previous one and passes startDate with the
     * request.
     */
    private val onSwipeTouchListener: OnSwipeTouchListener by lazy {
        object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                historyViewModel.onSwipeToNext()
            }

            override fun onSwipeRight() {
                historyViewModel.onSwipeToPrevious(startDate)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_history_energy_dashborad, container, false)

    /**
     * Listeners and observers are registered before startDate is set. This works because LiveData
     * delivers values only once the lifecycle is started, which comes after this method, and
     * pickers only open on a click. The line chart is configured first so it is the visible
     * default before any history arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initHistoryCalenderTabsListeners()

        initProfileButton()

        initCalenderTextViewClickListener()

        observeSolroLioEntity()

        observePlantLiveEnergyEntity()

        observeHistoryDateFormatter()

        configureLineChart()

        // Without a plant id no history is requested at all, so the view keeps the empty line
        // chart and the blank summaries.
        observeValneViaDateSets(arguments?.getString(PLANT_ID_EXTRA))

        // Expects an ISO local date-time such as 2021-04-01T09:00:00. A missing key gives "", and
        // a bare date such as 2021-04-01 has no time part, so both fail to parse and fall back to
        // twelve months before today.
        startDate = try {
            LocalDateTime.parse(arguments?.getString(PLANT_START_UP_EXTRA, "")).toLocalDate()
        } catch (e: DateTimeParseException) {
            LocalDate.now().minusMonths(12) // set as default 1 yr.
        }

        // Attached last, after startDate has a value, so a right swipe never reads it
        // uninitialized.
        swipeableLinearLayout.setOnTouchListener(onSwipeTouchListener)
    }

    /**
     * Each picker reports its choice to the view model and never writes the label itself. The
     * label text changes only through the historyDateFormatter observer.
     */
    private fun initCalenderTextViewClickListener() {
        tvCalenderText.setOnClickListener {
            when (historyCalenderTabs.selectedType) {
                HistoryCalenderTabsView.Type.DAY -> showDaysPicker()
                HistoryCalenderTabsView.Type.WEEK -> showWeeksPicker()
                HistoryCalenderTabsView.Type.MONTH -> showMonthsPicker()
                HistoryCalenderTabsView.Type.YEAR -> showYearsPicker()
                else -> { // no req.
                }
            }
        }
    }

    /**
     * Init historyCalenderTabs listeners which handle UI tab clicks and pass to ViewModel
     */
    private fun initHistoryCalenderTabsListeners() {
        historyCalenderTabs.setTabInvisible(HistoryCalenderTabsView.Type.WEEK)
        // Tabs only forward the period. The chart switches later, when the view model emits
        // history for that period.
        historyCalenderTabs.setDayButtonCLickListener {
            historyViewModel.onCalenderTypeChanged(HistoryEnergyViewModel.HistoryPeriod.DAY)
        }

        historyCalenderTabs.setWeekButtonCLickListener {
            historyViewModel.onCalenderTypeChanged(HistoryEnergyViewModel.HistoryPeriod.WEEK)
        }

        historyCalenderTabs.setMonthButtonCLickListener {
            historyViewModel.onCalenderTypeChanged(HistoryEnergyViewModel.HistoryPeriod.MONTH)
        }

        historyCalenderTabs.setYearButtonCLickListener {
            historyViewModel.onCalenderTypeChanged(HistoryEnergyViewModel.HistoryPeriod.YEAR)
        }
    }

    /**
     * Observe plant data from [PlantEntity] to handle plant dashboard UI info
     */
    private fun observeSolroLioEntity() {
        // Bound to the view lifecycle, so no updates reach the views after they are destroyed.
        sharedViewModel.plantObservableResource.observe(viewLifecycleOwner) { entity ->
            with(plantEnergyInfoView) {
                setPlantName(entity.plantName)
                setPlantLocation(entity.location.oneLineAddress)
                setPeekPower(entity.installation.dcPowerInputMax)
                // The image link comes from the fragment arguments, not from the entity, and falls
                // back to an empty string when absent.
                setImageLink(arguments?.getString(PLANT_LARGE_IMAGE_LINK) ?: "")
            }
        }
    }

    /**
     * Observe [LiveEnergyEntity] and handle last update data
     */
    private fun observePlantLiveEnergyEntity() {
        sharedViewModel.liveEnergyEntity.observe(viewLifecycleOwner) { entity ->
            with(plantEnergyInfoView) {
                // Shows "--" when the entity has no PV generation value.
                setCurrentPower(entity.pvGeneration?.toWattUnitLiveEnergy()?.concatenate() ?: "--")
                setLastUpdate(entity.time.latestTimeUpdate())
            }
        }
    }

    /**
     * config bar chart appearance and show it instead of the line chart
     */
    private fun configureBarChart(chart: BarChart, xAxisformatter: ValueFormatter) {
        // Hides the line chart, shows the bar chart and disables all touch, so swipes on the
        // surrounding layout are the only gesture. Running this before every month or year redraw
        // also swaps the x-axis formatter for the new period.
        val font = ResourcesCompat.getFont(requireContext(), R.font.custom_sma_regular)
        daysWeekChart.visibility = View.GONE
        barChart.visibility = View.VISIBLE

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(false)
        chart.description.isEnabled = false
        chart.setDoubleTapToZoomEnabled(false)

        chart.legend.isEnabled = false

        chart.axisRight.isEnabled = false

        // Replaces the chart's default renderer on every call with one that draws bars using
        // radius 20.
        val renderer =
            CustomBarChartRenderer(chart, chart.animator, chart.viewPortHandler).apply {
                setRadius(20)
            }
        chart.renderer = renderer
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = xAxisformatter
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(requireContext(), R.color.sma_violet)
            // Granularity 1 keeps one label per bar index. The half-unit space on both ends keeps
            // the first and last bars from being cut off at the edges.
            granularity = 1f
            spaceMax = 0.5f
            spaceMin = 0.5f
            typeface = font
        }

        chart.axisLeft.apply {
            valueFormatter = YAxisValueFormatter()
            textColor = ContextCompat.getColor(requireContext(), R.color.SMA_dark_gray)
            axisMinimum = 0f
            typeface = font
        }
        // Dropping the chart data here means the next set call in the history observer always
        // builds a fresh BarData.
        chart.clear()
    }

    /**
     * config line chart appearance, clear its data and show it instead of the bar chart
     */
    private fun configureLineChart() {
        val font = ResourcesCompat.getFont(requireContext(), R.font.custom_sma_regular)
        daysWeekChart.visibility = View.VISIBLE
        barChart.visibility = View.GONE

        // Resetting the formatter and clearing the data lets day and week each install their own
        // axis setup. Because the chart then has no data, setDayChartData and setWeekData build a
        // new data set when called after this.
        daysWeekChart.xAxis.valueFormatter = null
        daysWeekChart.notifyDataSetChanged()
        daysWeekChart.clear()
        daysWeekChart.invalidate()

        with(daysWeekChart) {
            // no description text
            setBackgroundColor(ContextCompat.getColor(daysWeekChart.context, android.R.color.transparent))
            description.isEnabled = false

            // touch rules
            setTouchEnabled(false)

            // disable scaling and dragging
            isDragEnabled = false
            setScaleEnabled(false)
            setDrawGridBackground(false)

            // if disabled, scaling can be done on x- and y-axis separately
            setPinchZoom(false)

            // hidden legend
            with(legend) {
                isEnabled = false
            }

            axisRight.apply {
                isEnabled = false
            }

            setDoubleTapToZoomEnabled(false)
        }

        with(daysWeekChart.xAxis) {
            // vertical grid lines
            isEnabled = true
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            // Keeps the outermost x labels inside the chart bounds instead of letting them
            // overhang.
            setAvoidFirstLastClipping(true)
            isGranularityEnabled = true
            setDrawLimitLinesBehindData(false)
            axisLineColor = Color.BLACK
            textColor = ContextCompat.getColor(requireContext(), R.color.sma_violet)
            typeface = font
        }

        with(daysWeekChart.axisLeft) {
            // This Y formatter serves both the day and the week line charts. Its minimum of 0 is
            // also where the fill formatter ends the shaded area.
            valueFormatter = DayYAxisValueFormatter()
            isGranularityEnabled = true
            setDrawGridLines(true)
            setDrawLimitLinesBehindData(false)
            setDrawAxisLine(true)
            axisLineColor = Color.BLACK
            textColor = ContextCompat.getColor(requireContext(), R.color.SMA_dark_gray)
            axisMinimum = 0f
            typeface = font
        }
    }

    /**
     * Needs at least two samples; a single sample or an empty list leaves the chart empty. X is
     * milliseconds since midnight of the first sample's date. For example, 06:30 becomes 6.5 ×
     * 3,600,000 = 23,400,000.
     */
    private fun setDayChartData(list: MutableList<Pair<LocalDateTime, Float>>?) {
        if (!list.isNullOrEmpty() && list.size > 1) {
            val zeroDatePivot = LocalDateTime.of(list[0].first.toLocalDate(), LocalTime.MIDNIGHT)
            val firstRecordedTime = list.first().first

            val entries = list.map {
                Entry(Duration.between(zeroDatePivot, it.first).toMillis().toFloat(), it.second)
            }

            val set1: LineDataSet
            // Reusing the existing set only happens when the chart still holds data. The history
            // observer clears the chart first, so that path never reaches this branch.
            if (daysWeekChart.data != null &&
                daysWeekChart.data.dataSetCount > 0
            ) {
                set1 = daysWeekChart.data.getDataSetByIndex(0) as LineDataSet
                set1.values = entries
                set1.setDrawCircles(false)
                set1.setDrawValues(false)
                set1.setDrawCircleHole(false)
                set1.notifyDataSetChanged()
                daysWeekChart.data.notifyDataChanged()
                daysWeekChart.notifyDataSetChanged()
                daysWeekChart.invalidate()
            } else {
                set1 = LineDataSet(entries, "")

                set1.setDrawIcons(false)

                set1.color = ContextCompat.getColor(requireContext(), R.color.sma_violet)
                set1.lineWidth = 3f
                set1.setDrawCircles(false)
                set1.setDrawValues(false)
                set1.setDrawCircleHole(false)
                set1.valueTextSize = 9f
                set1.setDrawFilled(true)
                // Returning the left-axis minimum, 0, makes the gradient fill reach down to the
                // bottom of the chart rather than to the lowest sample.
                set1.fillFormatter = IFillFormatter { _, _ ->
                    daysWeekChart.axisLeft.axisMinimum
                }
                set1.fillDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.fade_blue)

                val dataSets = mutableListOf<ILineDataSet>()
                dataSets.add(set1) // add the data sets

                // create a data object with the data sets
                val dataMonthSet = LineData(dataSets)

                daysWeekChart.xAxis
                    .setLabelCount(5, true)

                // An axis maximum of 86,400,000 ms is 24 hours, so a day's samples are spread
                // across the whole day.
                daysWeekChart.xAxis.axisMaximum = TimeUnit.DAYS.toMillis(1).toFloat()
                // set data
                daysWeekChart.xAxis
                    .valueFormatter = HourAxisValueFormatter()
                daysWeekChart.data = dataMonthSet
                daysWeekChart.notifyDataSetChanged()
                daysWeekChart.invalidate()
            }
        }
    }

    /**
     * X is the sample's position in the list, not its date, so days are placed in the order the
     * view model supplies them.
     */
    private fun setWeekData(list: MutableList<Pair<LocalDateTime, Float>>?) {
        if (!list.isNullOrEmpty()) {
            val entries = ArrayList<Entry>()
            for (i in list.indices) {
                entries.add(Entry(i.toFloat(), list[i].second))
            }

            // in order to force week chart days even if data less than 7 to fill gaps
            // we need to push entries with zero value till reach 7 days
            for (j in list.size until WEEK_DAYS) {
                // For example, four samples fill indexes 0 to 3, and this loop adds zero points at
                // 4, 5 and 6.
                entries.add(Entry(j.toFloat(), 0f))
            }

            val set1: LineDataSet
            if (daysWeekChart.data != null &&
                daysWeekChart.data.dataSetCount > 0
            ) {
                set1 = daysWeekChart.data.getDataSetByIndex(0) as LineDataSet
                set1.values = entries
                set1.setDrawCircles(false)
                set1.setDrawValues(false)
                set1.setDrawCircleHole(false)
                set1.notifyDataSetChanged()
                daysWeekChart.data.notifyDataChanged()
                daysWeekChart.notifyDataSetChanged()
                daysWeekChart.invalidate()
            } else {
                set1 = LineDataSet(entries, "")

                set1.setDrawIcons(false)

                set1.color = ContextCompat.getColor(requireContext(), R.color.sma_violet)
                set1.lineWidth = 3f
                set1.setDrawCircles(false)
                set1.setDrawValues(false)
                set1.setDrawCircleHole(false)
                set1.valueTextSize = 9f
                set1.setDrawFilled(true)
                set1.fillFormatter = IFillFormatter { _, _ ->
                    daysWeekChart.axisLeft.axisMinimum
                }
                set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.fade_blue)

                val dataSets = arrayListOf<ILineDataSet>(set1)

                // create a data object with the data sets
                val dataWeekSet = LineData(dataSets)

                // set data
                daysWeekChart.xAxis
                    .setLabelCount(WEEK_DAYS, true)
                daysWeekChart.xAxis
                    .valueFormatter = WeekAxisValueFormatter()

                // An axis maximum of 6 with seven forced labels puts one label on each of the
                // seven entries 0 to 6.
                daysWeekChart.xAxis.axisMaximum = (WEEK_DAYS - 1).toFloat()
                daysWeekChart.data = dataWeekSet
                daysWeekChart.notifyDataSetChanged()
                daysWeekChart.invalidate()
            }
        }
    }

    /**
     * The values are keyed by day of month; if a day repeats, toMap keeps the last one. Days 1 to
     * 31 are always drawn at indexes 0 to 30. Days with no entry, or with a null generation,
     * become zero bars, so day 15 with 12.3 lands at index 14.
     */
    private fun setMonthBarChartsData(chart: BarChart, pvValues: List<EnergyUISet>?) {
        if (pvValues != null) {
            val entries = ArrayList<BarEntry>()
            val groupedTimeEnergyData = pvValues.map { it.day to it.pvGeneration?.toFloat() }.toMap()
            for (i in 1..31) {
                entries.add(BarEntry((i - 1).toFloat(), groupedTimeEnergyData[i] ?: 0F))
            }

            val barSet: BarDataSet

            if (chart.data != null &&
                chart.data.dataSetCount > 0
            ) {
                barSet = chart.data.getDataSetByIndex(0) as BarDataSet
                barSet.values = entries
                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
            } else {
                barSet = BarDataSet(entries, "")

                barSet.setDrawIcons(false)

                barSet.color = ContextCompat.getColor(requireContext(), R.color.sma_violet)

                barSet.setDrawValues(false)

                val dataSets = arrayListOf<IBarDataSet>(barSet)

                val data = BarData(dataSets)
                data.setValueTextSize(10f)
                // Bars take 0.9 of the one-unit spacing, leaving a thin gap between neighbouring
                // days.
                data.barWidth = .9f

                chart.data = data
                chart.notifyDataSetChanged()
            }
        }
    }

    /**
     * Starts from twelve zero bars and overwrites each one by the entry's month alone. For
     * example, a March entry goes to index 2. The year is ignored, and if a month repeats, the
     * later entry wins.
     */
    private fun setYearBarChartData(chart: BarChart, pvValues: List<EnergyUISet>?) {
        if (pvValues != null) {
            val entries = ArrayList<BarEntry>()
            // add empty months data
            entries.clear()
            for (i in 0..11) {
                entries.add(BarEntry(i.toFloat(), 0f))
            }
            // update with actual months
            pvValues.forEach {
                val index = it.time.month.value - 1
                // A null generation is drawn as zero instead of leaving the previous bar in place.
                entries[index] = BarEntry(index.toFloat(), it.pvGeneration?.toFloat() ?: 0f)
            }
            val barSet: BarDataSet

            if (chart.data != null &&
                chart.data.dataSetCount > 0
            ) {
                barSet = chart.data.getDataSetByIndex(0) as BarDataSet
                barSet.values = entries
                chart.data.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                barSet = BarDataSet(entries, "")

                barSet.setDrawIcons(false)

                barSet.color = ContextCompat.getColor(requireContext(), R.color.sma_violet)

                barSet.setDrawValues(false)

                val dataSets = arrayListOf<IBarDataSet>(barSet)

                val data = BarData(dataSets)
                data.setValueTextSize(10f)
                // Year bars are narrower than month bars, 0.6 against 0.9, because there are fewer
                // of them across the same width.
                data.barWidth = 0.6f

                // set data
                chart.xAxis
                    .setLabelCount(12)
                chart.xAxis
                    .valueFormatter = YearAxisValueFormatter()

                chart.data = data
                chart.notifyDataSetChanged()
            }
        }
    }

    private fun observeValneViaDateSets(plantId: String?) {
        if (plantId == null) return

        // The first request is for the day period. Later periods reach this same observer through
        // the view model's own change methods.
        with(historyViewModel.getHistoryEnergyData(HistoryEnergyViewModel.HistoryPeriod.DAY.type, plantId)) {
            // The view lifecycle owner is used here, so the observer is removed when the view
            // is destroyed and a recreated view registers a fresh one.
            observe(
                viewLifecycleOwner,
                Observer {
                    // The first value is the period type string, which is compared against
                    // HistoryPeriod.*.type below. The second value is the history object, which
                    // may be null.
                    val (dateStamp, historyObject) = it
                    val entities = historyObject?.energySetList ?: emptyList()

                    // A null history object and an empty set list are handled the same way. Both
                    // charts stay hidden until a later non-empty emission runs one of the
                    // configure methods.
                    if (entities.isEmpty()) {
                        // special message to be displayed to the user
                        InformationBottomSheetDialog(
                            InformationBottomSheetDialog.States.ERROR,
                            getString(R.string.plant_monitoring_history_no_data_title),
                            message = getString(R.string.plant_monitoring_history_no_data_details)
                        ).show(childFragmentManager, "Error")
                        resetCharts()
                    } else {
                        // update values in the view above chart
                        bindPlantHistoryData(historyObject)
                        when (dateStamp) {
                            HistoryEnergyViewModel.HistoryPeriod.DAY.type -> {
                                configureLineChart()
                                // Samples with no PV generation are plotted as 0 instead of being
                                // left out.
                                setDayChartData(entities.map { it.time to (it.pvGeneration?.toFloat() ?: 0F) }.toMutableList())
                            }

                            HistoryEnergyViewModel.HistoryPeriod.WEEK.type -> {
                                configureLineChart()
                                setWeekData(entities.map { it.time to (it.pvGeneration?.toFloat() ?: 0F) }.toMutableList())
                            }

                            HistoryEnergyViewModel.HistoryPeriod.MONTH.type -> {
                                // Looks up the same bar chart view that configureBarChart also
                                // shows and hides through its synthetic reference.
                                val barChart = requireView().findViewById<BarChart>(R.id.barChart)
                                configureBarChart(barChart, MonthAxisValueFormatter())
                                setMonthBarChartsData(barChart, entities)
                            }

                            HistoryEnergyViewModel.HistoryPeriod.YEAR.type -> {
                                val barChart = requireView().findViewById<BarChart>(R.id.barChart)
                                configureBarChart(barChart, YearAxisValueFormatter())
                                setYearBarChartData(barChart, entities)
                            }

                            else -> {
                                // no req.
                            }
                        }
                    }
                },
                Observer {
                    // True shows the loading sheet, false dismisses it.
                    if (it) {
                        loadingView.show(childFragmentManager, "loading")
                    } else {
                        loadingView.dismiss()
                    }
                },
                {
                    // ignored
                },
                null,
                {
                    Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show()
                },
                null,
                {
                    Toast.makeText(context, "unfortuntly, server down${it.errorCode}", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    /**
     * Clearing and hiding both charts leaves no chart on screen. Calling the binder without an
     * argument resets every summary item.
     */
    private fun resetCharts() {
        daysWeekChart.clear()
        daysWeekChart.visibility = View.GONE
        barChart.clear()
        barChart.visibility = View.GONE

        bindPlantHistoryData()
    }

    private fun initProfileButton() {
        btnProfile.setOnClickListener {
            // The profile action is handled by the shared view model, not by this fragment.
            sharedViewModel.onProfileButtonCLicked()
        }
    }

    private fun showDaysPicker() {
        // getTime turns the label text into the dialog's initial date. DatePickerDialog months
        // start at 0, so the month is lowered by one here and raised by one in the callback. For
        // example, March is 3 in LocalDate and 2 in the dialog.
        val time = tvCalenderText.text.toString().getTime()
        val dialog = DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val calendar = LocalDate.of(year, month + 1, dayOfMonth)
                historyViewModel.onSelectedDateChanged(calendar)
            },
            time.year, time.month.value - 1, time.dayOfMonth
        )
        dialog.datePicker.maxDate = Calendar.getInstance().time.time // currentMillis
        dialog.datePicker.minDate = DateTimeUtils.toDate(startDate.atStartOfDay().toInstant(ZoneOffset.UTC)).time
        dialog.show()
    }

    private fun showWeeksPicker() {
        // All three pickers use the MonthsPicker listener interface. The listener is set right
        // after show(), which only commits a transaction, so it is in place before any tap can
        // arrive.
        val bottomSheet = WeeksPicker.newInstance(startDate)
        bottomSheet.show(childFragmentManager, "")
        bottomSheet.setOnDoneButtonCLickListener(object : MonthsPicker.OnDoneButtonClickListener {
            override fun onItemSelected(itemValue: String) {
                historyViewModel.onSelectedWeekChanged(itemValue)
            }
        })
    }

    private fun showMonthsPicker() {
        // The month and year pickers get the current label text along with the start date. The
        // chosen item string goes to the view model unchanged.
        val bottomSheet =
            MonthsPicker.newInstance(startDate, tvCalenderText.text.toString())
        bottomSheet.show(childFragmentManager, "")
        bottomSheet.setOnDoneButtonCLickListener(object : MonthsPicker.OnDoneButtonClickListener {
            override fun onItemSelected(itemValue: String) {
                historyViewModel.onSelectedMonthChanged(itemValue)
            }
        })
    }

    private fun showYearsPicker() {
        val bottomSheet = YearsPicker.newInstance(startDate, tvCalenderText.text.toString())
        bottomSheet.show(childFragmentManager, "")
        bottomSheet.setOnDoneButtonCLickListener(object : MonthsPicker.OnDoneButtonClickListener {
            override fun onItemSelected(itemValue: String) {
                historyViewModel.onSelectedYearChanged(itemValue)
            }
        })
    }

    /**
     * Observes [HistoryEnergyViewModel.historyDateFormatter] to update the calendar text
     */
    private fun observeHistoryDateFormatter() {
        // This is the only place the calendar label text is set.
        historyViewModel.historyDateFormatter.observe(viewLifecycleOwner) {
            tvCalenderText.text = it
        }
    }

    /**
     * Binds [historyData] to the energy item views, or resets them when it is null
     */
    private fun bindPlantHistoryData(historyData: HistoryUIEntity? = null) {
        if (historyData != null) {
            itemPlantHistoryConsumption.setEnergyItemValueHours(historyData.totalConsumption)
            itemPlantHistoryProduction.setEnergyItemValueHours(historyData.pvGeneration)
            itemPlantHistoryBatteryCharging.setEnergyItemValueHours(historyData.batteryCharging)
            itemPlantHistoryBatteryDischarging.setEnergyItemValueHours(historyData.batteryDischarging)
            itemPlantHistoryGridSuppliedPower.setEnergyItemValueHours(historyData.gridConsumption)
            itemPlantHistoryGridFeedIn.setEnergyItemValueHours(historyData.gridFeedIn)
        } else {
            itemPlantHistoryConsumption.setEnergyItemValueHours()
            itemPlantHistoryProduction.setEnergyItemValueHours()
            itemPlantHistoryBatteryCharging.setEnergyItemValueHours()
            itemPlantHistoryBatteryDischarging.setEnergyItemValueHours()
            itemPlantHistoryGridSuppliedPower.setEnergyItemValueHours()
            itemPlantHistoryGridFeedIn.setEnergyItemValueHours()
        }
    }

    private fun logout() {
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = 0
        startActivity(intent)
    }

    /**
     * newInstance stores the three strings that onActivityCreated and the plant observer read.
     * plantStartUp must be an ISO local date-time; otherwise startDate falls back to twelve months
     * ago.
     */
    companion object {
        private const val PLANT_ID_EXTRA = "plant_id_extra"
        private const val PLANT_START_UP_EXTRA = "plant_start_up"
        private const val PLANT_LARGE_IMAGE_LINK = "plant_large_image_link"

        fun newInstance(plantId: String?, plantStartUp: String, largeImageLink: String) = HistoryEnergyDashboardFragment().apply {
            arguments = Bundle().apply {
                putString(PLANT_ID_EXTRA, plantId)
                putString(PLANT_START_UP_EXTRA, plantStartUp)
                putString(PLANT_LARGE_IMAGE_LINK, largeImageLink)
            }
        }

        /**
         * Used for padding the week data with zeros, for the forced x-label count and, minus one,
         * for the week axis maximum.
         */
        private const val WEEK_DAYS = 7
    }
}
